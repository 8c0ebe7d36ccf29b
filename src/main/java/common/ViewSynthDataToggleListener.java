package common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Show or close the window of the device's own data.
 */
final class ViewSynthDataToggleListener implements ItemListener {
	private MainFrame owner;

	ViewSynthDataToggleListener(MainFrame owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent e) {
		owner.showSynthFrame(e.getStateChange() == ItemEvent.SELECTED);
	}
}
