/*
 * Builds write frames that carry one pedal's settings, or, when made from a slot number, serves as
 * the object a BlockReadTask runs with. Each builder writes the seven header bytes, a four-byte
 * address chosen by pedal index, the bytes the pedal object writes itself, a zero checksum
 * placeholder and the end byte 247. It then patches the checksum over the finished bytes.
 * getPayload reads back the twelve bytes that follow the address.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

import app.patch.pedal.ControlPedalMessage;
import app.expression.ExpressionPedal;
import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;

public final class BlockDump extends BaseSysex {
    /**
     * The slot the read task is created with; it stays 0 unless the slot constructor set it.
     */
    private int slot;

    public BlockDump() {}

    public BlockDump(BaseSysex sysex) {
        super(sysex);
    }

    public BlockDump(int deviceId, ExpressionPedal request) throws IOException {
        this(deviceId, 0, request);
    }

    private BlockDump(int deviceId, int patchOffset, ExpressionPedal request) throws IOException {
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
        // The expression pedal's own number plus the offset picks the address; the public form
        // passes offset 0.
        writeInt(ostream, Parameter.expressionPedal(request.getPedal() + patchOffset).getValue());
        request.writeTo(ostream);
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        // Set last because the checksum depends on every address and payload byte; index 7 is
        // where the address starts.
        this.data[this.data.length - 2] = checksum(7);
    }

    public BlockDump(int deviceId, ControlPedalMessage request) throws IOException {
        this(deviceId, 0, request);
    }

    private BlockDump(int deviceId, int patchOffset, ControlPedalMessage request) throws IOException {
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
        // Unlike the expression form, the address comes from the extended table, indexed by the
        // control pedal's index.
        writeInt(ostream, Parameter.expressionPedalExtended(request.getPedalIndex() + patchOffset).getValue());
        request.writeTo(ostream);
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        this.data[this.data.length - 2] = checksum(7);
    }

    public BlockDump(int slot) {
        this.slot = slot;
    }

    public final byte[] getPayload() {
        byte[] payload = new byte[12];
        // Index 11 is the first byte after the seven header bytes and the four address bytes; a
        // frame shorter than 23 bytes, or none at all, makes the copy throw.
        System.arraycopy(this.data, 11, payload, 0, 12);
        return payload;
    }

    @Override // app.patch2.BaseSysex
    public final void send() throws TimeoutException, IOException, MidiUnavailableException {
        BlockReadTask transaction = new BlockReadTask(Driver.getDeviceNumber(), this.slot);
        transaction.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        BlockReadTask transaction = new BlockReadTask(deviceId, this.slot);
        transaction.run(this, out, in, timeout);
    }
}
