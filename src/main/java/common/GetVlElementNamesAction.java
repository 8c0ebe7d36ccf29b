package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reads the element names of a VL synthesizer. The FC300 does not offer it, so the menu hides the item.
 */
final class GetVlElementNamesAction implements ActionListener {
	private MainFrame owner;

	GetVlElementNamesAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Nothing to do for the FC300.
	}
}
