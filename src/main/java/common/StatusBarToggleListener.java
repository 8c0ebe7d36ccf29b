/*
 * Shows the status bar when its check item becomes selected and hides it when the item becomes
 * deselected.
 */
package common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Show or hide the status bar.
 */
final class StatusBarToggleListener implements ItemListener {
	private MainFrame owner;

	StatusBarToggleListener(MainFrame owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent e) {
		owner.setStatusBarVisible(e.getStateChange() == ItemEvent.SELECTED);
	}
}
