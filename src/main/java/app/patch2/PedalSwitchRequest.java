/*
 * Builds a request frame for one expression pedal switch, addressed by
 * Parameter.expressionPedalSwitch(index) with size 12, the same size as the pedal block requests.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PedalSwitchRequest extends SysexWriter
{
	public PedalSwitchRequest() { }

	public PedalSwitchRequest(int deviceId, int index) throws IOException
	{
		data = null;
		length = 0;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int parameter = Parameter.expressionPedalSwitch(index).getValue(); 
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
		// The checksum from offset 7 replaces the zero placeholder.
		data[data.length-2] = checksum(7);
	}
}
