/*
 * Reads a device name out of a reply frame. Sending runs a ConfigRequest with this object, using
 * either the Driver's device number or a caller-given device, ports and timeout.
 */
package app.patch2;

import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;
import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

public final class DeviceNameMessage extends BaseSysex
{
	private static int nameLength = 32;
	private static int nameOffset = 9;

	/*
	 * Returns the device name
	 */
	public final String getName()
	{
		// Takes 32 bytes from offset 9 and trims the padding. Data shorter than 41 bytes makes the
		// String constructor throw IndexOutOfBoundsException.
		return new String(data, nameOffset, nameLength).trim();		
	}

	@Override
	public final void send() throws TimeoutException, IOException, MidiUnavailableException
	{
		(new ConfigRequest(Driver.getDeviceNumber())).run(this);
	}

	@Override
	public final void sendAndReceive(Out s, In r, int deviceId, int milliseconds) throws TimeoutException, IOException, MidiUnavailableException
	{
		(new ConfigRequest(deviceId)).run(this, s, r, milliseconds);
	}
}
