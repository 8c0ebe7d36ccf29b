/*
 * Carries a patch name, optionally followed by reverb and chorus values. The constructor lays them
 * out at fixed offsets after the PATCH_NAME address. The getters read from the same offsets,
 * whether the frame was built here or wrapped from another BaseSysex. Sending runs a
 * PatchNameRequest with this object.
 */
package app.patch2;

import app.patch.Fc300Patch;
import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.sound.midi.MidiUnavailableException;

public final class PatchNameMessage extends BaseSysex
{
	private static int nameLength = 12;
	private static int nameOffset = 11;
	/**
	 * Offsets 23 and 27 follow the 12-byte name at 11. With the checksum and 0xF7 after chorus,
	 * the full frame is 27 + 4 + 2 = 33 bytes.
	 */
	private static int reverbOffset = 23;
	private static int chorusOffset = 27;

	public PatchNameMessage() { }

	/*
	 * Constructor for programmatic creation of Message
	 */
	public PatchNameMessage(int deviceId, Fc300Patch preset) throws IOException
	{
		data = null;
		length = 0;
		String peakString = preset.getPatchName();

		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		writeByte(bo, 240);
		writeByte(bo, 65);
		writeByte(bo, deviceId);
		writeByte(bo, 0);
		writeByte(bo, 0);
		writeByte(bo, 30);
		writeByte(bo, 18);

		writeInt(bo, Parameter.PATCH_NAME.getValue());
		// One 7-bit byte a character (others become '?'), cut or space padded to 12, keeps the
		// later fields at their offsets.
		byte[] name = peakString.getBytes(StandardCharsets.US_ASCII);
		bo.write(name, 0, Math.min(name.length, nameLength));
		// "Lead" gives 4 bytes and 8 spaces. A 15-byte name makes size -3, so no spaces are added.
		for (int i = 0, size = nameLength - name.length; i < size; i++)
		{
			bo.write(' ');
		}
		// When this is false, reverb and chorus are left out and the frame is 8 bytes shorter than
		// 33. isLongFormat then returns false, and getReverb/getChorus have nothing there to read.
		if (preset.isPatchNameSet())
		{
			writeInt(bo, preset.getReverb());
			writeInt(bo, preset.getChorus());
		}
		writeByte(bo, 0);
		writeByte(bo, 0xf7);
		data = bo.toByteArray();
		length = data.length;
		data[data.length-2] = checksum(7);
	}

	public PatchNameMessage(BaseSysex message)
	{
		super(message);
	}

	public final String getName()
	{
		return new String(data, nameOffset, nameLength).trim();
	}
	
	public final boolean isLongFormat() {
		if (length == 33) {
			return true;
		}
		return false;
	}

	public final int getReverb()
	{
		return readInt(reverbOffset);
	}

	public final int getChorus()
	{
		return readInt(chorusOffset);
	}

	@Override
	public final void send() throws TimeoutException, IOException, MidiUnavailableException
	{
		(new PatchNameRequest(Driver.getDeviceNumber())).run(this);
	}

	@Override
	public final void sendAndReceive(Out s, In r, int deviceId, int milliseconds) throws TimeoutException, IOException, MidiUnavailableException
	{
		(new PatchNameRequest(deviceId)).run(this, s, r, milliseconds);
	}

}
