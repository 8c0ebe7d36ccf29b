package common.synth.events;

import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

/**
 * A request frame (RQ1): sent to the device, whose reply (a DT1 frame for the same device, model and
 * address) is put into a reply message. The requests of one exchange run one at a time.
 */
public class Request extends SysexBase {

	public Request() {
		super();
	}

	/**
	 * Sends the request on the configured ports with the configured timeout and fills the reply.
	 */
	public void run(SysexBase reply) throws TimeoutException, IOException, MidiUnavailableException {
		try {
			run(reply, Driver.getOutput(), Driver.getInput(), Driver.getTimeout());
		}
		finally {
			Driver.release();
		}
	}

	/**
	 * Sends the request on the given output and waits at most timeout ms on the given input for
	 * its reply, which then fills the reply message.
	 */
	public void run(SysexBase reply, Out out, In in, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
		in.clear();
		out.send(this);
		byte[] frame = in.receive(this, timeout);
		if (frame == null) {
			throw new TimeoutException("No reply from the FC300 within " + timeout + " ms");
		}
		reply.fill(frame);
	}

	/**
	 * Whether the frame answers this request: a data set (DT1) from the same maker, device and
	 * model, for the requested address. The address is the first half of the bytes between the
	 * command byte and the checksum; the size is the second half.
	 */
	final boolean isReply(byte[] frame) {
		int addressLength = (length - 9) / 2;
		if (frame.length < 9 + addressLength || frame[6] != 0x12) {
			return false;
		}
		for (int i = 1; i < 6; i++) {
			if (frame[i] != data[i]) {
				return false;
			}
		}
		for (int i = 7; i < 7 + addressLength; i++) {
			if (frame[i] != data[i]) {
				return false;
			}
		}
		return true;
	}
}
