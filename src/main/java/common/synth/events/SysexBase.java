package common.synth.events;

import java.io.IOException;
import java.io.OutputStream;

import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.SysexMessage;

/**
 * A SysEx frame of the device (F0 .. F7): the frames the program builds, sends or writes to a file,
 * and the replies it receives. The whole frame is the message's data.
 */
public abstract class SysexBase extends SysexMessage {

	protected SysexBase() {
		super();
	}

	protected SysexBase(SysexMessage message) {
		super(message.getMessage());
	}

	/**
	 * The checksum of the bytes in [begin, end): the value that brings their sum to a multiple of
	 * 128.
	 */
	public byte checksum(byte[] data, int begin, int end) {
		int sum = 0;
		for (int i = begin; i < end; i++) {
			sum += data[i];
		}
		return (byte) ((128 - sum) & 127);
	}

	/**
	 * The checksum of this frame from begin up to the checksum byte, which is the one before F7.
	 */
	public final byte checksum(int begin) {
		return checksum(data, begin, length - 2);
	}

	/**
	 * Sends this frame on the configured MIDI output port; no reply is awaited.
	 */
	public void transmit() throws IOException, MidiUnavailableException {
		try {
			Driver.getOutput().send(this);
		}
		finally {
			Driver.release();
		}
	}

	/**
	 * Writes the frame as it is, as a .syx file holds it.
	 */
	public void writeTo(OutputStream stream) throws IOException {
		stream.write(data, 0, length);
	}

	/**
	 * Puts a received frame in this message.
	 */
	final void fill(byte[] frame) {
		data = frame;
		length = frame.length;
	}
}
