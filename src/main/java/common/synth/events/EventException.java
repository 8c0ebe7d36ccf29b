package common.synth.events;

/**
 * An exchange with the device failed.
 */
public class EventException extends Exception {

	public EventException(String message) {
		super(message);
	}
}
