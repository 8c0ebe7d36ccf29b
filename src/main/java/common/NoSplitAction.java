/*
 * Turns off the split view of the selected document, if one is selected, and then refreshes the
 * owner's state.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Show the selected document in one pane.
 */
final class NoSplitAction implements ActionListener {
	private MainFrame owner;

	NoSplitAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();
		if (doc != null) {
			doc.setSplit(false, false);
		}
		// Runs even when no document is selected.
		owner.refreshState();
	}
}
