package common;

import javax.swing.JMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bring the document window of a Window menu item to the front.
 */
final class WindowListItemAction implements ActionListener {
	private MainFrame owner;

	WindowListItemAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		DocumentFrame frame = (DocumentFrame) ((JMenuItem) e.getSource()).getClientProperty("Frame");
		frame.activate();
		owner.refreshState();
	}
}
