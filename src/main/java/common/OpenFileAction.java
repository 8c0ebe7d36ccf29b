package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Event handling for File Open menu item.
 *
 */

final class OpenFileAction implements ActionListener {

	private MainFrame frame;

	OpenFileAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		// Begin and end must stay paired around the open work.
		BusyState.begin ( frame );
		FileSelectionDialog fd = frame.getFileDialog();
		File path;

		// A cancelled choice opens nothing, and the busy state simply ends.
		if ( fd.choose ( frame, MainFrame.getAppName() + " - Select the file to open",
			frame.currentDirectory, null, FileType.FC300_ALL, "FileOpen" ) ) {

			path = fd.getChosenFile();
			frame.openFile ( path );

		}

		BusyState.end ( frame );

	}

}
