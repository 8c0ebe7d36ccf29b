package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PatchNameRequest extends SysexWriter {
    public PatchNameRequest() {}

    /**
     * The same 17-byte layout as ParamRequest, but always at the PATCH_NAME address and with a
     * size field of 20: the name, reverb and chorus of the long format.
     */
    public PatchNameRequest(int deviceId) throws IOException {
        this.data = null;
        this.length = 0;
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        writeByte(ostream, 240);
        writeByte(ostream, 65);
        writeByte(ostream, deviceId);
        writeByte(ostream, 0);
        writeByte(ostream, 0);
        writeByte(ostream, 30);
        writeByte(ostream, 17);
        writeInt(ostream, Parameter.PATCH_NAME.getValue());
        writeShort(ostream, 0);
        writeShort(ostream, 20);
        // Checksum slot, replaced after toByteArray; the sum starts at index 7, the first address
        // byte.
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        this.data[this.data.length - 2] = checksum(7);
    }
}
