package fc.sysex;

/**
 * The kinds of frame in a SysEx file or dump, by the first address byte (the area); END and
 * UNRECOGNISED for no frame of the device.
 */
public final class MessageType {

	public static final int AREA_10 = 1;
	public static final int AREA_12 = 2;
	public static final int AREA_13 = 3;
	public static final int AREA_20 = 4;
	public static final int AREA_21 = 5;
	public static final int END = 6;
	public static final int UNRECOGNISED = 0;

	private MessageType() {
	}
}
