package common.synth.events;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Transmitter;

/**
 * A MIDI input port, found by its name. It keeps the SysEx frames that arrive, joining a frame that
 * comes in several parts, until a request takes its reply from them.
 */
public final class In {

	private final String portName;

	private MidiDevice device;

	private Transmitter transmitter;

	private final List<byte[]> frames = new LinkedList<byte[]>();

	private ByteArrayOutputStream partial;

	In(String portName) {
		this.portName = portName;
	}

	public void open() throws MidiUnavailableException {
		if (device == null) {
			device = Driver.findDevice(portName, true);
			device.open();
			transmitter = device.getTransmitter();
			transmitter.setReceiver(new FrameReceiver());
		}
	}

	public void close() {
		if (transmitter != null) {
			transmitter.close();
		}
		if (device != null) {
			device.close();
		}
		transmitter = null;
		device = null;
	}

	synchronized void clear() {
		frames.clear();
	}

	/**
	 * Takes the first frame that answers the request, waiting at most timeout ms; null when none
	 * came. Frames that do not answer it are dropped.
	 */
	synchronized byte[] receive(Request request, int timeout) {
		long end = System.currentTimeMillis() + timeout;
		while (true) {
			for (Iterator<byte[]> it = frames.iterator(); it.hasNext();) {
				byte[] frame = it.next();
				it.remove();
				if (request.isReply(frame)) {
					return frame;
				}
			}
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				return null;
			}
			try {
				wait(left);
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
		}
	}

	private synchronized void add(byte[] bytes) {
		if ((bytes[0] & 0xFF) == 0xF0) {
			partial = new ByteArrayOutputStream();
			partial.write(bytes, 0, bytes.length);
		}
		else if (partial != null) {
			// a continuation part: its first byte (F7) only marks it as one
			partial.write(bytes, 1, bytes.length - 1);
		}
		else {
			return;
		}
		byte[] frame = partial.toByteArray();
		if ((frame[frame.length - 1] & 0xFF) == 0xF7) {
			partial = null;
			frames.add(frame);
			notifyAll();
		}
	}

	private final class FrameReceiver implements Receiver {

		public void send(MidiMessage message, long timeStamp) {
			if (message instanceof SysexMessage && message.getLength() > 0) {
				Driver.logMessage("    Received Message ", message);
				add(message.getMessage());
			}
		}

		public void close() {
		}
	}
}
