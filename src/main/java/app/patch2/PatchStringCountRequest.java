/*
 * Builds the fixed request frame that ParameterMessage runs to fetch the patch MIDI string counts.
 * It holds the NUMBER_OF_PATCH_SELECTED_STRINGS address, size 4, a checksum and 0xF7, with only
 * deviceId varying.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PatchStringCountRequest extends SysexWriter
{
	public PatchStringCountRequest() { }

	public PatchStringCountRequest(int deviceId) throws IOException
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
		writeInt(bo, Parameter.NUMBER_OF_PATCH_SELECTED_STRINGS.getValue());		
		writeShort(bo, 0);
		writeShort(bo, 4);
		writeByte(bo,0);
		writeByte( bo,0xf7);
		data= bo.toByteArray();		
		length = data.length;
		// The checksum replaces the zero placeholder last.
		data[data.length-2] = checksum(7);
	}
}
