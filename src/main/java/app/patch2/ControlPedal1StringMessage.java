/*
 * Builds a SysEx frame that writes a control pedal 1 string, or acts as a handle that a
 * ControlPedal1StringRequest transaction runs with. The write constructor lays out the fixed
 * header bytes and a Parameter address for patchOffset plus the request's index. It then appends
 * the request's body, a zero placeholder and the end byte, and swaps the placeholder for the
 * checksum.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

import app.patch.pedal.ControlPedalMessageString;
import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;

/**
 * Has two roles. Built from a pedal message, it is a write frame. Built from a slot, it is a
 * handle for ControlPedal1StringRequest and gets no data.
 */
public final class ControlPedal1StringMessage extends BaseSysex {
    /**
     * Only the slot constructor sets this; frames built from a pedal message keep 0.
     */
    private int slot;

    public ControlPedal1StringMessage() {}

    public ControlPedal1StringMessage(BaseSysex sysex) {
        super(sysex);
    }

    public ControlPedal1StringMessage(int deviceId, ControlPedalMessageString request) throws IOException {
        this(deviceId, 0, request);
    }

    /**
     * The address index is patchOffset plus request.getIndex(). The request writes its own body
     * between the address and the checksum slot.
     */
    public ControlPedal1StringMessage(int deviceId, int patchOffset, ControlPedalMessageString request) throws IOException {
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
        // The address starts at byte 7, right after the seven header bytes.
        writeInt(ostream, Parameter.controlPedal1MidiString(patchOffset + request.getIndex()).getValue());
        request.writeTo(ostream);
        // This placeholder gives the array its final length before the checksum is computed.
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        // Overwrites the placeholder just before 247; 7 is the offset where the address begins.
        this.data[this.data.length - 2] = checksum(7);
    }

    public ControlPedal1StringMessage(int slot) {
        this.slot = slot;
    }

    public final byte[] getPayload() {
        byte[] payload = new byte[8];
        // Needs data of at least 19 bytes, since it copies indexes 11 through 18.
        System.arraycopy(this.data, 11, payload, 0, 8);
        return payload;
    }

    @Override // app.patch2.BaseSysex
    public final void send() throws TimeoutException, IOException, MidiUnavailableException {
        // Uses the driver's device number, while sendAndReceive takes the caller's.
        ControlPedal1StringRequest transaction = new ControlPedal1StringRequest(Driver.getDeviceNumber(), this.slot);
        transaction.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        ControlPedal1StringRequest transaction = new ControlPedal1StringRequest(deviceId, this.slot);
        transaction.run(this, out, in, timeout);
    }
}
