package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for Component setting menu items.  This method opens
 * the list dialog for the component of the selected frame.
 *
 */

final class ComponentSetupListener implements ActionListener {

	private MainFrame frame;

	ComponentSetupListener ( MainFrame frame ) {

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
