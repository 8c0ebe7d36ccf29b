/*
 * Builds a fixed request frame for the control pedal 2 MIDI string count. deviceId is the only
 * input, and the header, size and trailer match ControlPedal1CountRequest.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ControlPedal2CountRequest extends SysexWriter
{
	public ControlPedal2CountRequest() { }

	public ControlPedal2CountRequest(int deviceId) throws IOException
	{
		data = null;
		length = 0;
        // Same frame as ControlPedal1CountRequest except the address uses the control pedal 2
        // count.
        int parameter = Parameter.NUMBER_OF_CONTROL_PEDAL_2_MIDI_STRINGS.getValue(); 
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
		// The byte before 0xF7 starts as zero and is replaced by checksum(7) once the whole frame
		// is in data.
		data[data.length-2] = checksum(7);
	}
}
