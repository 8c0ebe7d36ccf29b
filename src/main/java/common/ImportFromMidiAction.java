package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.JMenuItem;

import common.synth.events.MidiPort;

/**
 * Event handling for the Import from MIDI menu items and tool bar button: receives the
 * device's data into the selected frame on the chosen port.
 *
 */

final class ImportFromMidiAction implements ActionListener {

	private MainFrame frame;

	ImportFromMidiAction ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		DocumentFrame selection;
		MidiPort port;

		// Requires a selected DocumentFrame; importFromMidi uses it with no null check.
		selection = ( DocumentFrame ) frame.desktop.getSelectedFrame();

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
		frame.importFromMidi ( port );
		frame.updateMenus();

	}

}
