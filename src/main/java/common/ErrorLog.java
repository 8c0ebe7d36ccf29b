package common;

import javax.swing.JOptionPane;

/**
 * Application error log. Entries go to the standard error stream; report also tells the user.
 */
public final class ErrorLog {

	private ErrorLog() {
	}

	public static void log(String message) {
		System.err.println(message);
	}

	public static void log(String message, Throwable cause) {
		System.err.println(message + ": " + cause);
		cause.printStackTrace();
	}

	public static void logError(String message, Throwable cause) {
		log(message, cause);
	}

	public static void error(String message) {
		log("** Error: " + message);
	}

	/**
	 * Logs the failure and shows it in an error dialog.
	 */
	public static void report(String message, Exception cause) {
		log(message, cause);
		JOptionPane.showMessageDialog(null, message + ": " + cause.getMessage(),
			MainFrame.getAppName() + " Error", JOptionPane.ERROR_MESSAGE);
	}
}
