/*
 * Undoes the newest edit only when the undo manager allows it, then refreshes the main window
 * either way.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Undo the last edit.
 */
final class UndoAction implements ActionListener {
	private MainFrame owner;

	UndoAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		if (owner.undoManager.canUndo()) {
			owner.undoManager.undo();
		}
		owner.updateAll();
	}
}
