/*
 * Builds a fixed 13-byte request frame whose only variable byte is the device ID; the checksum,
 * started at index 7, replaces the zero placeholder before 247.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ConfigRequest extends SysexWriter {
    public ConfigRequest() {}

    public ConfigRequest(int deviceId) throws IOException {
        this.data = null;
        this.length = 0;
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        writeByte(ostream, 240);
        writeByte(ostream, 65);
        writeByte(ostream, deviceId);
        writeByte(ostream, 0);
        writeByte(ostream, 0);
        writeByte(ostream, 32);
        writeByte(ostream, 17);
        writeByte(ostream, 0);
        writeByte(ostream, 4);
        writeByte(ostream, 0);
        writeByte(ostream, 32);
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        this.data[this.data.length - 2] = checksum(7);
    }
}
