/*
 * Builds a 15-byte write frame for any given address, whose two data bytes are 0 and the patch
 * offset; its own send methods are empty.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import common.synth.events.In;
import common.synth.events.Out;

public final class EmptyMessage extends BaseSysex {
    public EmptyMessage() {}

    /**
     * The two-argument form writes 0 as the second data byte.
     */
    public EmptyMessage(int deviceId, Parameter address) throws IOException {
        this(deviceId, address, 0);
    }

    public EmptyMessage(int deviceId, Parameter address, int patchOffset) throws IOException {
        this.data = null;
        this.length = 0;
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        writeByte(ostream, 240);
        writeByte(ostream, 65);
        writeByte(ostream, deviceId);
        writeByte(ostream, 0);
        writeByte(ostream, 0);
        writeByte(ostream, 30);
        writeByte(ostream, 18);
        writeInt(ostream, address.getValue());
        writeByte(ostream, 0);
        // Only the low 8 bits of the offset are kept, so 300 is written as 44.
        writeByte(ostream, patchOffset);
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        this.data[this.data.length - 2] = checksum(7);
    }

    @Override // app.patch2.BaseSysex
    public final void send() {
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) {
    }
}
