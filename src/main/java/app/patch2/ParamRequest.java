/*
 * Builds a 17-byte read request for the address that Parameter.patchMidiString derives from
 * boxRef, followed by two 16-bit fields, 0 and 8, written high byte first.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ParamRequest extends SysexWriter {
    public ParamRequest() {}

    public ParamRequest(int deviceId, int boxRef) throws IOException {
        this.data = null;
        this.length = 0;
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        int address = Parameter.patchMidiString(boxRef).getValue();
        writeByte(ostream, 240);
        writeByte(ostream, 65);
        writeByte(ostream, deviceId);
        writeByte(ostream, 0);
        writeByte(ostream, 0);
        writeByte(ostream, 30);
        writeByte(ostream, 17);
        writeInt(ostream, address);
        // Same layout as PatchNameRequest, which puts 20 where this puts 8.
        writeShort(ostream, 0);
        writeShort(ostream, 8);
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        this.data[this.data.length - 2] = checksum(7);
    }
}
