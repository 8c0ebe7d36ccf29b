/*
 * Builds a fixed 17-byte request frame in which only deviceId varies. Address and size are written
 * as single bytes rather than through Parameter, writeInt and writeShort.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class StatusReadTask extends SysexWriter
{
	public StatusReadTask() { }

	public StatusReadTask(int deviceId) throws IOException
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
	    writeByte(bo, 17);		
		// Bytes 7–10 form the address and bytes 11–14 the size, which ends in 3. The checksum then
		// sits at 15 and 0xF7 at 16.
		writeByte(bo, 0x20);
		writeByte(bo,0);
	   	writeByte(bo, 0);		
		writeByte( bo, 20);
		writeByte(bo, 0);
		writeByte(bo, 0);
		writeByte(bo, 0);
		writeByte(bo, 3);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();		
		length = data.length;
		data[data.length-2] = checksum(7);
	}
}
