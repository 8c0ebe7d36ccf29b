/*
 * Builds a request frame for one control pedal block, addressed by Parameter.controlPedal(index)
 * and sized 12. BlockReadTask uses the same layout for expression pedals.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ControlPedalBlockRequest extends SysexWriter
{
	public ControlPedalBlockRequest() { }

	public ControlPedalBlockRequest(int deviceId, int index) throws IOException
	{
		data = null;
		length = 0;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int parameter = Parameter.controlPedal(index).getValue(); 
		writeByte(bo, 240);
		writeByte(bo, 65);
		writeByte(bo, deviceId);
		writeByte(bo, 0);
		writeByte(bo, 0);
	    writeByte(bo, 30);
	    writeByte(bo, 17);		
		writeInt(bo, parameter);		
		writeShort(bo, 0);
		writeShort(bo, 12);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();		
		length = data.length;
		// Replaces the zero placeholder before 0xF7 with checksum(7).
		data[data.length-2] = checksum(7);
	}
}
