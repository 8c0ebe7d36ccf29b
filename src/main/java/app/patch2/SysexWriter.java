/*
 * Writes request fields to a stream one byte at a time, high byte first, keeping only the low 8
 * bits of each; writeShort(8) writes 0 then 8.
 */
package app.patch2;

import java.io.IOException;
import java.io.OutputStream;

import common.synth.events.Request;

public class SysexWriter extends Request {
    protected static void writeByte(OutputStream ostream, int b) throws IOException {
        ostream.write(b & 0xFF);
    }

    protected static void writeShort(OutputStream ostream, int i) throws IOException {
        ostream.write((i >> 8) & 0xFF);
        ostream.write(i & 0xFF);
    }

    protected static void writeInt(OutputStream ostream, int i) throws IOException {
        // The unsigned shift already leaves 0 to 255, so no mask is needed.
        ostream.write(i >>> 24);
        ostream.write((i >> 16) & 0xFF);
        ostream.write((i >> 8) & 0xFF);
        ostream.write(i & 0xFF);
    }
}
