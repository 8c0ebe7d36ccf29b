package common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows the data of a second device. The FC300 has one, so the menu never offers the item.
 */
final class ViewSecondarySynthDataToggleListener implements ItemListener {
	private MainFrame owner;

	ViewSecondarySynthDataToggleListener(MainFrame owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent e) {
		// Nothing to do for the FC300.
	}
}
