/*
 * Carries the two patch MIDI string counts. The constructor frames counts A and B as 7-bit shorts
 * after the NUMBER_OF_PATCH_SELECTED_STRINGS address. The getters read the same two positions back
 * from any frame, including one wrapped from another BaseSysex. send and sendAndReceive fetch the
 * values by running a PatchStringCountRequest with this object.
 */
package app.patch2;

import app.patch.Fc300Patch;
import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

public final class ParameterMessage extends BaseSysex
{
	/**
	 * Offset 11 is the seven header bytes plus the address; 13 leaves two bytes for the first
	 * 7-bit short.
	 */
	private static int firstOffset = 11;
	private static int secondOffset = 13;

	public ParameterMessage() { }

    /**
     * Constructor for programmatic creation of Message
     * @param deviceId Destination FC300 device ID
     * @param preset Patch
     * @throws IOException
     */
	public ParameterMessage(int deviceId, Fc300Patch preset) throws IOException
	{
		data = null;
		length = 0;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		writeByte(bo, 240);
		writeByte(bo, 65);
		writeByte(bo, deviceId);
		writeByte(bo, 0);
		writeByte(bo, 0);
		writeByte(bo, 30);
		writeByte(bo, 18);
		// send() builds a PatchStringCountRequest on this same address.
		writeInt(bo, Parameter.NUMBER_OF_PATCH_SELECTED_STRINGS.getValue());
		// Count A lands at firstOffset and count B at secondOffset, so these four bytes match the
		// size 4 that PatchStringCountRequest asks for.
		writeSevenBitShort(bo, preset.getMidiStringCountA());
		writeSevenBitShort(bo, preset.getMidiStringCountB());	
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();
		length = data.length;
		data[data.length-2] = checksum(7);
	}

    /**
     * Constructor for Message conversion from Superclass SysexMessage
     * @param message
     */
	public ParameterMessage(BaseSysex message)
	{
		super(message);
	}
	
	public final int getFirstValue() {
		return readSevenBit(ParameterMessage.firstOffset);
	}
	
	public final int getSecondValue() {
		return readSevenBit(ParameterMessage.secondOffset);
	}

	@Override
	public final void send() throws TimeoutException, IOException, MidiUnavailableException
	{
		(new PatchStringCountRequest(Driver.getDeviceNumber())).run(this);
	}

	@Override
	public final void sendAndReceive(Out s, In r, int deviceId, int milliseconds) throws TimeoutException, IOException, MidiUnavailableException
	{
		(new PatchStringCountRequest(deviceId)).run(this, s, r, milliseconds);
	}
}
