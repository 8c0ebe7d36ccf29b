/*
 * Holds one system-exclusive frame in the inherited data and length fields and supplies what the
 * message subclasses share: the frame check, the 7-bit checksum, address decoding, and field
 * writers and readers. Subclasses write a frame, then patch the checksum into its second-to-last
 * byte. The send methods here do nothing and are overridden where a type talks to the device.
 */
package app.patch2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.SysexMessage;

import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.SysexBase;
import common.synth.events.TimeoutException;

public class BaseSysex extends SysexBase {
    public BaseSysex() {}

    /**
     * Reads len bytes as the whole frame. If the stream ends first, the tail stays zero while
     * length still reports len.
     */
    public BaseSysex(BufferedInputStream istream, int len) throws IOException {
        this.data = new byte[len];
        this.length = this.data.length;
        istream.readNBytes(this.data, 0, len);
    }

    public BaseSysex(SysexMessage message) {
        super(message);
    }

    public final boolean isValid() {
        // Passes only with the SysEx start byte 240 first, the end byte 247 last, and, just before
        // 247, the checksum of the bytes from index 7 up to that byte.
        if ((this.data[0] & 255) == 240 && (this.data[this.length - 1] & 255) == 247 && this.data[this.length - 2] == checksum(this.data, 7, this.length - 2)) {
            return true;
        }
        return false;
    }

    // Sum of the bytes in [begin, end), complemented to a 7-bit value
    @Override
    public final byte checksum(byte[] data, int begin, int end) {
        int sum = 0;
        for (int i = begin; i < end; i++) {
            sum += data[i];
        }
        // The result plus the sum is always a multiple of 128: bytes 1 and 2 sum to 3, giving 125,
        // and 3 + 125 = 128.
        return (byte) ((128 - sum) & 127);
    }

    public final Parameter getAddress() {
        // Bytes 7 to 10 are masked to 0..255 and packed high byte first, so 0x10, 0x00, 0x20, 0x01
        // becomes 0x10002001 before the lookup.
        return Parameter.fromValue(((this.data[7] & 255) << 24) | ((this.data[8] & 255) << 16) | ((this.data[9] & 255) << 8) | (this.data[10] & 255));
    }

    public final int getDeviceId() {
        return this.data[2];
    }

    public void send() throws TimeoutException, IOException, MidiUnavailableException {
    }

    public void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
    }

    @Override
    public String toString() {
        return Driver.toHex(this.data, 0, this.data.length);
    }

    protected static void writeByte(OutputStream ostream, int b) throws IOException {
        ostream.write(b & 255);
    }

    protected static void writeSevenBitShort(OutputStream ostream, int i) throws IOException {
        // Two 7-bit halves keep each byte below 128: 300 is written as 2 then 44, which
        // readSevenBit joins back as (2 << 7) | 44.
        ostream.write((i >> 7) & 127);
        ostream.write(i & 127);
    }

    protected static void writeInt(OutputStream ostream, int i) throws IOException {
        ostream.write(i >>> 24);
        ostream.write((i >> 16) & 255);
        ostream.write((i >> 8) & 255);
        ostream.write(i & 255);
    }

    protected final int readSevenBit(int offset) {
        return (this.data[offset] << 7) | this.data[offset + 1];
    }

    protected final int readInt(int offset) {
        return (this.data[offset] << 24) | (this.data[offset + 1] << 16) | (this.data[offset + 2] << 8) | this.data[offset + 3];
    }
}
