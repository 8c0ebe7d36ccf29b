package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for the Find Category menu item.  This method opens
 * the list dialog for the component of the selected frame.
 *
 */

final class FindCategoryAction implements ActionListener {

	private MainFrame frame;

	FindCategoryAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame selection;
		// Requires a selected DocumentFrame. The result is used with no null check.
		selection = ( DocumentFrame ) frame.desktop.getSelectedFrame();

                DialogController.showListDialog ( frame, selection.getComponent(), frame.getListItems() );
		// Menus refresh whether the dialog was confirmed or cancelled.
		frame.updateMenus();

	}

}
