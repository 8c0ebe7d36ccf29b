/*
 * Wraps a MIDI output port looked up by name: open finds and opens the device only while none is
 * held, close drops it so a later open looks it up again, and send opens on demand.
 */
package common.synth.events;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;

/**
 * A MIDI output port, found by its name, that frames are sent on.
 */
public final class Out {

	private final String portName;

	private MidiDevice device;

	private Receiver receiver;

	Out(String portName) {
		this.portName = portName;
	}

	public void open() throws MidiUnavailableException {
		if (device == null) {
			device = Driver.findDevice(portName, false);
			device.open();
			receiver = device.getReceiver();
		}
	}

	public void close() {
		if (receiver != null) {
			receiver.close();
		}
		if (device != null) {
			device.close();
		}
		receiver = null;
		device = null;
	}

	void send(SysexMessage message) throws MidiUnavailableException {
		open();
		Driver.logMessage("    Sent Message ", message);
		// A time stamp of -1 tells the receiver the frame carries no timing.
		receiver.send(message, -1);
	}
}
