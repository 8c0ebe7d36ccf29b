/*
 * Closes the documents through the main frame, then refreshes the main frame's state once
 * closeAllFrames returns, whatever it closed.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close every document, asking about unsaved changes.
 */
final class CloseAllFramesAction implements ActionListener {
	private MainFrame owner;

	CloseAllFramesAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.closeAllFrames();
		owner.refreshState();
	}
}
