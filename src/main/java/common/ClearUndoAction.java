package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forget every edit that could be undone or redone.
 */
final class ClearUndoAction implements ActionListener {
	private MainFrame owner;

	ClearUndoAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.undoManager.discardAllEdits();
		owner.updateAll();
	}
}
