package common.synth.events;

import common.ErrorLog;
import common.MainFrame;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * An exchange with the device on the configured ports (reading or sending the edit buffer): the
 * ports stay open from begin to end.
 */
public final class Session {

	private Session() {
	}

	public static void begin() {
		Driver.begin();
	}

	public static void end() {
		Driver.end();
	}

	/**
	 * Reports a failure while count objects were exchanged with the device.
	 */
	public static void handleBatchError(Component parent, Exception e, int count) {
		ErrorLog.logError("MIDI Error (" + count + (count == 1 ? " object)" : " objects)"), e);
		show(parent, e);
	}

	public static void handleError(Component parent, Exception e) {
		ErrorLog.logError("MIDI Error", e);
		show(parent, e);
	}

	private static void show(Component parent, Exception e) {
		String text = e instanceof TimeoutException
				? "MIDI Interface time out.\nNo reply from the FC300: check the MIDI ports and the \"SYSEX Device Number\"."
				: "MIDI Interface Error: " + e.getMessage();
		JOptionPane.showMessageDialog(parent, text, MainFrame.getAppName() + " Error", JOptionPane.ERROR_MESSAGE);
	}
}
