/*
 * Reruns the last search on the selected frame's component: without Shift it reapplies the stored
 * wild card, and with Shift the stored list selection. The menus are updated afterwards.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

/**
 * Event handling for the Find Next menu item and tool bar button.
 *
 */

final class FindNextAction implements ActionListener {

	private MainFrame frame;

	FindNextAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame selection;
		// A frame must be selected, because the selection is used without a null check.
		selection = ( DocumentFrame ) frame.desktop.getSelectedFrame();

		if ( ( e.getModifiers() & InputEvent.SHIFT_MASK ) == 0 ) {
                    DialogController.applyPatchChange ( selection.getComponent() );
		}
		else {
                    DialogController.applyListChange ( selection.getComponent() );
		}
		frame.updateMenus();

	}

}
