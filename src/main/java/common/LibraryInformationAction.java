package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the information of a product's patch library. The FC300 does not offer it, so the menu hides the item.
 */
final class LibraryInformationAction implements ActionListener {
	private MainFrame owner;

	LibraryInformationAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Nothing to do for the FC300.
	}
}
