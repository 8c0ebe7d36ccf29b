/*
 * Builds the write frame that stores a control pedal's on and off string counts, and reads those
 * counts back from a frame with the same layout. The counts follow the four address bytes as two
 * 7-bit pairs, at bytes 11–12 and 13–14, giving a 17-byte frame. The transport methods run a
 * ControlPedal1CountRequest with this object.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

import app.patch.pedal.ControlPedalMessage;
import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;

public final class ControlPedalCountMessage extends BaseSysex {
    /**
     * Start of the on count: the first byte after the seven header bytes and the four address
     * bytes.
     */
    private static int offsetA = 11;
    /**
     * Start of the off count, right after the two on-count bytes.
     */
    private static int offsetB = 13;

    public ControlPedalCountMessage() {}

    public ControlPedalCountMessage(int deviceId, ControlPedalMessage request) throws IOException {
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
        writeInt(ostream, Parameter.controlPedalMidiStringCount(request.getPedalIndex()).getValue());
        // The counts are sent only for a pedal with on and off strings (two children); otherwise
        // both fields are zero.
        if (request.getCount() >= 2) {
            writeSevenBitShort(ostream, request.getOnCount());
            writeSevenBitShort(ostream, request.getOffCount());
        } else {
            writeSevenBitShort(ostream, 0);
            writeSevenBitShort(ostream, 0);
        }
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        this.data[this.data.length - 2] = checksum(7);
    }

    public ControlPedalCountMessage(BaseSysex sysex) {
        super(sysex);
    }

    public final int readOnCount() {
        // Joins bytes 11 and 12 as 7-bit halves: 1 and 5 give (1 << 7) | 5 = 133.
        return readSevenBit(offsetA);
    }

    public final int readOffCount() {
        return readSevenBit(offsetB);
    }

    @Override // app.patch2.BaseSysex
    public final void send() throws TimeoutException, IOException, MidiUnavailableException {
        ControlPedal1CountRequest task = new ControlPedal1CountRequest(Driver.getDeviceNumber());
        // Unlike the slot-based messages, this request takes only the device number.
        task.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        ControlPedal1CountRequest task = new ControlPedal1CountRequest(deviceId);
        task.run(this, out, in, timeout);
    }
}
