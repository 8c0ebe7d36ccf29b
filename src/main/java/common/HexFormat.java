package common;

/**
 * Shows numbers in hexadecimal.
 */
public final class HexFormat {

	private HexFormat() {
	}

	/**
	 * The value as at least two upper-case hex digits, such as "3C" for 60.
	 */
	public static String format(int value) {
		return String.format("%02X", value);
	}
}
