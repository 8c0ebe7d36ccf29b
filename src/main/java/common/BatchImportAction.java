package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Imports files into a product's patch library. The FC300 does not offer it, so the menu hides the item.
 */
final class BatchImportAction implements ActionListener {
	private MainFrame owner;

	BatchImportAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Nothing to do for the FC300.
	}
}
