package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import common.synth.SynthConfig;

/**
 * Event handling for Save File menu item.
 *
 */

final class SaveFileListener implements ActionListener {

	private MainFrame frame;

	SaveFileListener ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame docframe;
		File path;

		// Begin and end must stay paired. Nothing between them sits in a finally block.
		BusyState.begin ( frame );

		// With no selected frame there is nothing to save, and the busy state simply ends.
		if ( ( docframe = ( DocumentFrame ) frame.desktop.getSelectedFrame() ) != null ) {

			docframe.state.getIndex();
			path = new File ( SynthConfig.defaultPath );

		}

		BusyState.end ( frame );

	}

}
