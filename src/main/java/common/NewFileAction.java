/*
 * Menu handler that asks the owner main frame to create a new document; all the work happens in
 * newFile.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Open a new untitled document.
 */
final class NewFileAction implements ActionListener {
	private MainFrame owner;

	NewFileAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.newFile();
	}
}
