package common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows a product's patch library. The FC300 has none, so the menu hides the item.
 */
final class ViewLibraryToggleListener implements ItemListener {
	private MainFrame owner;

	ViewLibraryToggleListener(MainFrame owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent e) {
		// Nothing to do for the FC300.
	}
}
