/*
 * Builds a request frame for one expression pedal block. It writes SysEx start 240, the header
 * ending in 17, the address from Parameter.expressionPedal(index), size fields 0 and 12, then a
 * checksum and 0xF7.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BlockReadTask extends SysexWriter
{
	public BlockReadTask() { }

	public BlockReadTask(int deviceId, int index) throws IOException
	{
		data = null;
		length = 0;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Address comes from expressionPedal(index); the size field is 12, as in
        // ControlPedalBlockRequest.
        int parameter = Parameter.expressionPedal(index).getValue(); 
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
		// The zero written before 0xF7 is a placeholder and is replaced here. 7 is where the
		// address starts, right after the seven header bytes.
		data[data.length-2] = checksum(7);
	}
}
