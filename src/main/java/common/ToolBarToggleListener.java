/*
 * Maps a check item's state to the main window's tool bar: selected shows the bar, deselected
 * hides it.
 */
package common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Show or hide the tool bar.
 */
final class ToolBarToggleListener implements ItemListener {
	private MainFrame owner;

	ToolBarToggleListener(MainFrame owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent e) {
		owner.setToolBarVisible(e.getStateChange() == ItemEvent.SELECTED);
	}
}
