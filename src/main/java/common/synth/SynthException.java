package common.synth;

/**
 * A document could not be read or written.
 */
public class SynthException extends Exception {

	public SynthException(String message) {
		super(message);
	}
}
