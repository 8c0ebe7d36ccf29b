/*
 * Builds a fixed request frame for the control pedal 1 MIDI string count. Only deviceId varies,
 * and unlike the indexed requests the size field is 4.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ControlPedal1CountRequest extends SysexWriter
{
	public ControlPedal1CountRequest() { }

	public ControlPedal1CountRequest(int deviceId) throws IOException
	{
		data = null;
		length = 0;
        int parameter = Parameter.NUMBER_OF_CONTROL_PEDAL_1_MIDI_STRINGS.getValue(); 
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		writeByte(bo, 240);
		writeByte(bo, 65);
		writeByte(bo, deviceId);
		writeByte(bo, 0);
		writeByte(bo, 0);
	    writeByte(bo, 30);
	    writeByte(bo, 17);
	    writeInt(bo, parameter);
		writeShort(bo, 0);
		writeShort(bo, 4);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();
		length = data.length;
		// Overwrites the placeholder byte before 0xF7 with checksum(7), counted from the address
		// at offset 7.
		data[data.length-2] = checksum(7);
	}

}
