package common.synth.events;

import common.synth.SynthConfig;

/**
 * A run of writes to the device memory: the output port stays open from begin to end.
 */
public final class Busy {

	private Busy() {
	}

	public static void begin() {
		Driver.begin();
	}

	public static void end() {
		Driver.end();
	}

	/**
	 * The delay between two patches written, in ms.
	 */
	public static int getDelay() {
		return SynthConfig.objectDelay;
	}
}
