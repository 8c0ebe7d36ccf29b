/*
 * Calls updateState on the selected document frame while the main frame shows as busy; with no
 * frame selected, only the busy state is toggled.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for file Refresh menu items.
 *
 */

final class RefreshAction implements ActionListener {

	private MainFrame frame;

	RefreshAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		// Begins before the selection check so the matching end runs on every path.
		BusyState.begin ( frame );
		DocumentFrame docframe;

		if ( ( docframe = ( DocumentFrame ) frame.desktop.getSelectedFrame() ) != null ) {

                    docframe.updateState();

		}

		BusyState.end ( frame );

	}

}
