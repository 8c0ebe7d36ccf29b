/*
 * Passes the Exit menu item's action on to the owning frame's exit method, which does the closing
 * work.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for Exit menu item.
 *
 */

final class ExitAction implements ActionListener {

	private MainFrame frame;

	ExitAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		frame.exit();

	}

}
