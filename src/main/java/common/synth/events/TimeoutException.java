package common.synth.events;

/**
 * The device did not answer within the timeout.
 */
public class TimeoutException extends EventException {

	public TimeoutException(String message) {
		super(message);
	}
}
