package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Event handling for File Open menu item.
 *
 */

final class FileOpenListener implements ActionListener {

	private MainFrame frame;

	FileOpenListener ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		// Begin and end must stay paired around the open work.
		BusyState.begin ( frame );
		DocumentFrame docframe;
		File path;

		// With no selected frame nothing is opened, and the busy state simply ends.
		if ( ( docframe = ( DocumentFrame ) frame.desktop.getSelectedFrame() ) != null ) {

			docframe.state.getIndex();
			path = frame.currentFile;

		}

		BusyState.end ( frame );

	}

}
