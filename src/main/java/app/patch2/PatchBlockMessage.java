package app.patch2;

import app.patch.PatchMessage;
import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

public final class PatchBlockMessage extends BaseSysex
{
	private int bankIndex;

	public PatchBlockMessage() { }

    /**
     * Constructor for programmatic creation of Message
     * @param deviceId Destination FC300 device ID
     * @param patch Patch
     * @throws IOException
     */
	public PatchBlockMessage(int deviceId, PatchMessage patch) throws IOException
	{
        // Offset 0, so the address depends on patch.getIndex() alone.
        this(deviceId, 0, patch);
	}

    /**
     * Constructor for programmatic creation of Message
     * @param deviceId Destination FC300 device ID
     * @param index
     * @param patch Patch
     * @throws IOException
     */
	public PatchBlockMessage(int deviceId, int index, PatchMessage patch) throws IOException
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

		// Offset 4 with patch index 2 gives patchMidiString(6). The patch appends its own bytes
		// after the address.
		writeInt(bo, Parameter.patchMidiString(index + patch.getIndex()).getValue());		
		patch.writeTo(bo);
		writeByte(bo, 0);
		writeByte(bo, 0xf7);
		data = bo.toByteArray();
		length = data.length;
		data[data.length-2] = checksum(7);
	}

    /**
     * Constructor for Message conversion from Superclass SysexMessage
     * @param message
     */
	public PatchBlockMessage(BaseSysex message)
	{
		super(message);
	}

	/**
	 * No frame is built here; bankIndex is read only by send and sendAndReceive.
	 */
	public PatchBlockMessage(int bankIndex)
	{
		this.bankIndex = bankIndex;
	}

    /**
     * Get the 8 patch bytes
     * @return
     */
	public final byte[] getBytes()
	{
		// Patch bytes start at 11, after 7 header bytes and the 4-byte address. Data shorter than
		// 19 bytes makes arraycopy throw.
		byte[] patchBytes= new byte[8];		
		System.arraycopy(data, 11, patchBytes, 0, 8);
		return patchBytes;
	}

	/**
	 * Messages from the other constructors keep bankIndex at 0.
	 */
	@Override
	public final void send() throws TimeoutException, IOException, MidiUnavailableException
	{
		(new ParamRequest(Driver.getDeviceNumber(), bankIndex)).run(this);
	}

	@Override
	public final void sendAndReceive(Out s, In r, int deviceId, int milliseconds) throws TimeoutException, IOException, MidiUnavailableException
	{
		(new ParamRequest(deviceId, bankIndex)).run(this, s, r, milliseconds);
	}
}
