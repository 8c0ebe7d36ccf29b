package common;

import java.awt.Cursor;

/**
 * Shows the wait cursor on the main window while work runs; begin and end come in pairs and may
 * nest.
 */
final class BusyState {

	private static int depth = 0;

	private BusyState() {
	}

	static void begin(MainFrame frame) {
		if (depth++ == 0) {
			frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	static void end(MainFrame frame) {
		if (depth > 0 && --depth == 0) {
			frame.setCursor(Cursor.getDefaultCursor());
		}
	}
}
