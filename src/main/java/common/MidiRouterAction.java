package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the MIDI router of a product with several MIDI ports. The FC300 does not offer it, so the menu hides the item.
 */
final class MidiRouterAction implements ActionListener {
	private MainFrame owner;

	MidiRouterAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Nothing to do for the FC300.
	}
}
