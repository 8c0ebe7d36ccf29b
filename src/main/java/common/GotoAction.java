package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for the Goto menu item.  This method
 * shows the options dialog for the component of the selected frame.
 *
 */

final class GotoAction implements ActionListener {

	private MainFrame frame;

	GotoAction ( MainFrame frame ) {

		this.frame = frame;
	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame selection;
		// Requires a selected DocumentFrame. The result is used with no null check.
		selection = ( DocumentFrame ) frame.desktop.getSelectedFrame();

                DialogController.showOptionsDialog ( frame, selection.getComponent() );
		// Menus refresh whether the options dialog was confirmed or cancelled.
		frame.updateMenus();

	}

}
