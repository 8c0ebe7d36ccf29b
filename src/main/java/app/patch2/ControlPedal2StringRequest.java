/*
 * Builds a request frame for one control pedal 2 MIDI string chosen by index. The index goes
 * straight to Parameter.controlPedal2MidiString, so its valid range is whatever that lookup
 * accepts.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ControlPedal2StringRequest extends SysexWriter
{
	public ControlPedal2StringRequest() { }

	public ControlPedal2StringRequest(int deviceId, int index) throws IOException
	{
		data = null;
		length = 0;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Same frame shape as ControlPedal1StringRequest, keyed by controlPedal2MidiString instead
        // of controlPedal1MidiString.
        int parameter = Parameter.controlPedal2MidiString(index).getValue(); 
		writeByte(bo, 240);
		writeByte(bo, 65);
		writeByte(bo, deviceId);
		writeByte(bo, 0);
		writeByte(bo, 0);
	    writeByte(bo, 30);
	    writeByte(bo, 17);
	    writeInt(bo, parameter);
		writeShort(bo, 0);
		// Size 8 is shared with ControlPedal1StringRequest; the count requests ask for 4 and the
		// block requests for 12.
		writeShort(bo, 8);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();
		length = data.length;
		data[data.length-2] = checksum(7);
	}
}
