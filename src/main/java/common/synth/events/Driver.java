package common.synth.events;

import common.ErrorLog;
import common.synth.SynthConfig;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;

/**
 * The MIDI side of the program: opens ports by name, and holds the configured ports, device number,
 * timeout and delays. A session (Session, Busy) keeps the configured ports open across many
 * frames; outside one, each frame opens and closes them.
 */
public class Driver {

	private static int sessions;

	private static Out output;

	private static In input;

	protected Driver() {
	}

	/**
	 * Makes the next exchange open the configured ports afresh.
	 */
	public static synchronized void initialize() {
		if (sessions == 0) {
			closePorts();
		}
	}

	/**
	 * The SysEx device number (0 to 15) the frames are built with.
	 */
	public static int getDeviceNumber() {
		return SynthConfig.sysexDeviceNumber;
	}

	public static Out openOutput(String portName) {
		return new Out(portName);
	}

	public static In openInput(String portName) {
		return new In(portName);
	}

	/**
	 * The delay after each frame sent, in ms.
	 */
	public static int getMessageDelay() {
		return SynthConfig.bufferDelay;
	}

	/**
	 * The delay after a patch write command, in ms.
	 */
	public static int getWriteDelay() {
		return SynthConfig.objectDelay;
	}

	public static void waitFor(int milliseconds) {
		if (milliseconds <= 0) {
			return;
		}
		try {
			Thread.sleep(milliseconds);
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static void logMessage(String text, MidiMessage message) {
		if (SynthConfig.midiLogging) {
			ErrorLog.log(text + toHex(message.getMessage(), 0, message.getLength()));
		}
	}

	/**
	 * The bytes in [begin, end) as two-digit hex numbers separated by spaces.
	 */
	public static String toHex(byte[] data, int begin, int end) {
		StringBuilder text = new StringBuilder();
		for (int i = begin; i < end; i++) {
			if (i > begin) {
				text.append(' ');
			}
			text.append(String.format("%02X", data[i] & 0xFF));
		}
		return text.toString();
	}

	static int getTimeout() {
		return SynthConfig.timeoutDelay;
	}

	static synchronized void begin() {
		sessions++;
	}

	static synchronized void end() {
		if (sessions > 0 && --sessions == 0) {
			closePorts();
		}
	}

	static synchronized Out getOutput() throws MidiUnavailableException {
		if (output == null) {
			output = openOutput(SynthConfig.outputPortName);
			try {
				output.open();
			}
			catch (MidiUnavailableException e) {
				output = null;
				throw e;
			}
		}
		return output;
	}

	static synchronized In getInput() throws MidiUnavailableException {
		if (input == null) {
			input = openInput(SynthConfig.inputPortName);
			try {
				input.open();
			}
			catch (MidiUnavailableException e) {
				input = null;
				throw e;
			}
		}
		return input;
	}

	/**
	 * Closes the configured ports after a frame sent outside a session.
	 */
	static synchronized void release() {
		if (sessions == 0) {
			closePorts();
		}
	}

	private static void closePorts() {
		if (output != null) {
			output.close();
			output = null;
		}
		if (input != null) {
			input.close();
			input = null;
		}
	}

	/**
	 * The MIDI device with the port name: one that can send to the program for an input, one that
	 * can take the program's messages for an output.
	 */
	static MidiDevice findDevice(String portName, boolean input) throws MidiUnavailableException {
		for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
			if (info.getName().equals(portName)) {
				MidiDevice device = MidiSystem.getMidiDevice(info);
				if (input ? device.getMaxTransmitters() != 0 : device.getMaxReceivers() != 0) {
					return device;
				}
			}
		}
		throw new MidiUnavailableException("MIDI " + (input ? "Input" : "Output") + " Port \"" + portName + "\" not found");
	}
}
