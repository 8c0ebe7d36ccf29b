package common.synth;

import common.synth.events.Driver;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;

/**
 * The MIDI interface settings as the preferences show them: the MIDI ports there are to choose
 * from, and the settings kept in SynthConfig.
 */
public final class SynthEvents {

	public static final SynthEvents midiInterface = new SynthEvents();

	private SynthEvents() {
	}

	/**
	 * The names of the ports the program can send to.
	 */
	public String[] getOutputPortNames() throws MidiUnavailableException {
		return getPortNames(false);
	}

	/**
	 * The names of the ports the program can receive from.
	 */
	public String[] getInputPortNames() throws MidiUnavailableException {
		return getPortNames(true);
	}

	private static String[] getPortNames(boolean input) throws MidiUnavailableException {
		List<String> names = new ArrayList<String>();
		for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
			MidiDevice device = MidiSystem.getMidiDevice(info);
			if (device instanceof Sequencer || device instanceof Synthesizer) {
				continue;
			}
			if (input ? device.getMaxTransmitters() != 0 : device.getMaxReceivers() != 0) {
				names.add(info.getName());
			}
		}
		return names.toArray(new String[names.size()]);
	}

	public int getTimeoutDelay() {
		return SynthConfig.timeoutDelay;
	}

	public int getTransmitBufferSize() {
		return SynthConfig.transmitBufferSize;
	}

	public int getBufferDelay() {
		return SynthConfig.bufferDelay;
	}

	public int getObjectDelay() {
		return SynthConfig.objectDelay;
	}

	public void setInterfaceMode(int mode) {
		SynthConfig.midiInterfaceMode = mode;
	}

	/**
	 * The next exchange with the device opens this port.
	 */
	public void setInputPort(String portName) throws MidiUnavailableException {
		SynthConfig.inputPortName = portName;
		Driver.initialize();
	}

	public void setOutputPort(String portName) throws MidiUnavailableException {
		SynthConfig.outputPortName = portName;
		Driver.initialize();
	}

	public void setDeviceNumber(int deviceNumber) {
		SynthConfig.sysexDeviceNumber = deviceNumber;
	}

	public void setOutputChannel(int channel) {
		SynthConfig.outputChannel = channel;
	}

	public void setInputChannel(int channel) {
		SynthConfig.inputChannel = channel;
	}

	public void setTimeoutDelay(int milliseconds) {
		SynthConfig.timeoutDelay = milliseconds;
	}

	public void setTransmitBufferSize(int size) {
		SynthConfig.transmitBufferSize = size;
	}

	public void setBufferDelay(int milliseconds) {
		SynthConfig.bufferDelay = milliseconds;
	}

	public void setObjectDelay(int milliseconds) {
		SynthConfig.objectDelay = milliseconds;
	}
}
