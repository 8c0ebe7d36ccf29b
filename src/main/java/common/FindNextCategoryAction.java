/*
 * Reapplies the last confirmed list selection to the selected frame's component and then updates
 * the menus; before any list dialog is confirmed, nothing is refreshed.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for the Find Next Category menu item.
 *
 */

final class FindNextCategoryAction implements ActionListener {

	private MainFrame frame;

	FindNextCategoryAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame selection;
		// A frame must be selected, because the selection is used without a null check.
		selection = ( DocumentFrame ) frame.desktop.getSelectedFrame();

                DialogController.applyListChange ( selection.getComponent() );
		frame.updateMenus();

	}

}
