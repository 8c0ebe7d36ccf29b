/*
 * Exports the selected document frame's model, its index and the frame's current file to HTML
 * through MainFrame, with the busy state shown around the call.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for the Export to HTML menu item.
 *
 */

final class ExportHtmlAction implements ActionListener {

	private MainFrame frame;

	ExportHtmlAction ( MainFrame frame ) {

		this.frame = frame;
	}

	public final void actionPerformed ( ActionEvent e ) {

		// Busy state begins before the selection check, so end still runs when no frame is
		// selected.
		BusyState.begin ( frame );

		DocumentFrame docframe;

		if ( ( docframe = ( DocumentFrame ) frame.desktop.getSelectedFrame() ) != null ) {

                    frame.exportHtml ( frame, docframe.model, docframe.model.getIndex(), frame.currentFile );

		}

		BusyState.end ( frame );

	}

}
