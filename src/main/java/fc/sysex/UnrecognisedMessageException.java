/*
 * Unchecked error for an unknown frame address; the two-int constructor prints the offset and the
 * address as eight hex digits.
 */
package fc.sysex;

public final class UnrecognisedMessageException extends RuntimeException {

	public UnrecognisedMessageException() {
		super();
	}

	public UnrecognisedMessageException(int offset, int parameterCode) {
		super("Unrecognised Message at "+String.format("0x%08X",offset)+". Message Type: "+ String.format("0x%08X",parameterCode));
	}
}
