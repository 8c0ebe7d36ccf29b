package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

/**
 * Event handling for the Find menu item and tool bar button.
 * Opens the patch dialog, or the list dialog when shift is held,
 * for the currently selected frame.
 *
 */

final class FindAction implements ActionListener {

	private MainFrame frame;

	FindAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame selection;
		// Requires a selected DocumentFrame. The result is used with no null check.
		selection = ( DocumentFrame ) frame.desktop.getSelectedFrame();

		// A plain activation opens the patch wild card dialog. Holding Shift opens the list dialog
		// instead.
		if ( ( e.getModifiers() & InputEvent.SHIFT_MASK ) == 0 ) {
                    DialogController.showPatchDialog ( frame, selection.getComponent() );
		}
		else {
                    DialogController.showListDialog ( frame, selection.getComponent(), frame.getListItems() );
		}
		// Menus refresh on either path, even if the dialog was cancelled.
		frame.updateMenus();

	}

}
