/*
 * Redoes the last undone edit if the owner's undo manager allows it, then updates everything.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Redo the last edit undone.
 */
final class RedoAction implements ActionListener {
	private MainFrame owner;

	RedoAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		if (owner.undoManager.canRedo()) {
			owner.undoManager.redo();
		}
		// Runs even when nothing was redone.
		owner.updateAll();
	}
}
