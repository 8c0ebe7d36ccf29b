/*
 * Carries one control pedal's 12-byte block. The ControlPedalMessage constructor builds a write
 * frame with command byte 18 at the Parameter.controlPedal address of the pedal's index, and the
 * message writes its own body. The slot constructor keeps just a slot, which send and
 * sendAndReceive pass to ControlPedalBlockRequest to ask for the block, and getPayload copies the
 * body out.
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

public final class ControlPedalBlockMessage extends BaseSysex {
    /**
     * Only the two send methods read it, and it stays zero unless the int constructor set it.
     */
    private int slot;

    public ControlPedalBlockMessage() {}

    public ControlPedalBlockMessage(BaseSysex sysex) {
        super(sysex);
    }

    /**
     * The address depends only on the pedal index; unlike ControlPedal1StringMessage, there is no
     * patch offset.
     */
    public ControlPedalBlockMessage(int deviceId, ControlPedalMessage request) throws IOException {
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
        // The four address bytes land at indices 7 to 10, so the body starts at 11, which is where
        // getPayload reads.
        writeInt(ostream, Parameter.controlPedal(request.getPedalIndex()).getValue());
        request.writeTo(ostream);
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        // Runs last so the checksum from index 7 covers the finished frame; its result replaces
        // the placeholder before 0xF7.
        this.data[this.data.length - 2] = checksum(7);
    }

    public ControlPedalBlockMessage(int slot) {
        this.slot = slot;
    }

    /**
     * Copies the twelve bytes after the address, so data must hold at least 23 bytes.
     */
    public final byte[] getPayload() {
        byte[] payload = new byte[12];
        System.arraycopy(this.data, 11, payload, 0, 12);
        return payload;
    }

    @Override // app.patch2.BaseSysex
    public final void send() throws TimeoutException, IOException, MidiUnavailableException {
        // The slot constructor supplies the slot; a frame-built instance passes 0.
        ControlPedalBlockRequest task = new ControlPedalBlockRequest(Driver.getDeviceNumber(), this.slot);
        task.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        ControlPedalBlockRequest transaction = new ControlPedalBlockRequest(deviceId, this.slot);
        transaction.run(this, out, in, timeout);
    }
}
