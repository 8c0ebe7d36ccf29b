/*
 * Builds a request frame for one control pedal 1 MIDI string, chosen by index through
 * Parameter.controlPedal1MidiString, with deviceId in the third byte.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ControlPedal1StringRequest extends SysexWriter
{
	public ControlPedal1StringRequest() { }

	public ControlPedal1StringRequest(int deviceId, int index) throws IOException
	{
		data = null;
		length = 0;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Address is looked up before the header is written. Its size field is 8, while
        // ControlPedalBlockRequest uses 12.
        int parameter = Parameter.controlPedal1MidiString(index).getValue(); 
		writeByte(bo, 240);
		writeByte(bo, 65);
		writeByte(bo, deviceId);
		writeByte(bo, 0);
		writeByte(bo, 0);
	    writeByte(bo, 30);
	    writeByte(bo, 17);		
		writeInt(bo, parameter);		
		writeShort(bo, 0);
		writeShort(bo, 8);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();		
		length = data.length;
		// This must run after toByteArray, since it replaces the zero placeholder at
		// data.length-2. It starts from offset 7, the first address byte.
		data[data.length-2] = checksum(7);
	}
}
