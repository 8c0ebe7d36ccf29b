package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.JMenuItem;

import common.synth.events.MidiPort;

/**
 * Event handling for the Export to MIDI menu items and tool bar button: sends the selected
 * document to the device on the chosen port.
 *
 */

final class ExportToMidiAction implements ActionListener {

	private MainFrame frame;

	ExportToMidiAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame selection;
		MidiPort port;

		// Nothing happens when no internal frame is selected. The cast assumes every internal
		// frame on the desktop is a DocumentFrame.
		if ( ( selection = ( DocumentFrame ) frame.desktop.getSelectedFrame() ) != null ) {

			if ( e.getSource() instanceof JMenuItem ) {
				port = ( MidiPort ) ( ( JMenuItem ) e.getSource() ).getClientProperty ( "Port" );
			}
			else {
				if ( ( e.getModifiers() & InputEvent.CTRL_MASK ) == 0 ) {
					port = MidiPort.PRIMARY;
				}
				else {
					port = MidiPort.SECONDARY;
				}
			}
			// The port comes from the menu item or the Ctrl key. Menus are rebuilt afterwards.
			frame.exportToMidi ( port );
			frame.updateMenus();
		}

	}

}
