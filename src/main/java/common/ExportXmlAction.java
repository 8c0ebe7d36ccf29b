/*
 * Exports the selected document frame's model, its index and the frame's current file to XML
 * through MainFrame, with the busy state shown around the call.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for the Export to XML menu item.
 *
 */

final class ExportXmlAction implements ActionListener {

	private MainFrame frame;

	ExportXmlAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame docframe;

		// The busy state wraps the check too, so it ends even when no frame is selected.
		BusyState.begin ( frame );

		if ( ( docframe = ( DocumentFrame ) frame.desktop.getSelectedFrame() ) != null ) {

                    frame.exportXml ( frame, docframe.model, docframe.model.getIndex(), frame.currentFile );

		}

		BusyState.end ( frame );

	}

}
