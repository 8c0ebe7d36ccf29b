package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handling for the Export to SpreadSheetML menu item.
 *
 */

final class SpreadsheetExportAction implements ActionListener {

	private MainFrame frame;

	SpreadsheetExportAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame docframe;

		// Paired with BusyState.end below; both run whether or not a frame is selected.
		BusyState.begin ( frame );

		if ( ( docframe = ( DocumentFrame ) frame.desktop.getSelectedFrame() ) != null ) {

                    // Same arguments as the XML export: the selected state, its index and
                    // the current file.
                    frame.exportSpreadsheet ( frame, docframe.model, docframe.model.getIndex(), frame.currentFile );

		}

		BusyState.end ( frame );

	}

}
