package app.patch2;

import common.synth.midi.Device;
import common.synth.midi.Receiver;
import common.synth.midi.Sender;
import common.synth.midi.SynthException;
import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

public final class PatchNameRequest2 extends BaseSysex
{
	private static int nameLength = 32;
	/**
	 * getName reads 32 bytes from index 9, so data needs at least 41 bytes or the String
	 * constructor throws.
	 */
	private static int nameOffset = 9;

	/*
	 * Returns the patch name
	 */
	public final String getName()
	{
		return new String(data, nameOffset, nameLength).trim();		
	}

	@Override
	public final void send() throws SynthException, IOException, MidiUnavailableException
	{
		(new ConfigRequest(Device.getDeviceId())).send(this);
	}

	@Override
	public final void sendAndReceive(Sender s, Receiver r, int deviceId, int milliseconds) throws SynthException, IOException, MidiUnavailableException
	{
		(new ConfigRequest(deviceId)).sendAndReceive(this, s, r, milliseconds);
	}
}
