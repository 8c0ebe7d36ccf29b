/*
 * Saves the selected document frame with save(false) while the main frame shows as busy; with no
 * frame selected, only the busy state is toggled.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for Save File menu item.
 *
 */

final class SaveFileAction implements ActionListener {

	private MainFrame frame;

	SaveFileAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame docframe;

		BusyState.begin ( frame );

		if ( ( docframe = ( DocumentFrame ) frame.desktop.getSelectedFrame() ) != null ) {

			docframe.save ( false );

		}

		BusyState.end ( frame );

	}

}
