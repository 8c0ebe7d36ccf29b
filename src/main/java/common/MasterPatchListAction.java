package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edits the master patch list of a product that keeps one. The FC300 does not offer it, so the menu hides the item.
 */
final class MasterPatchListAction implements ActionListener {
	private MainFrame owner;

	MasterPatchListAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Nothing to do for the FC300.
	}
}
