/*
 * Frames the bytes of one string-type control pedal message for writing to the device, or serves
 * as the object a ControlPedal2StringRequest transaction runs with. send uses the driver's current
 * device number, while sendAndReceive takes explicit ports, a device ID and a timeout.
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
 * Built from a pedal message, it is a write frame at a controlPedal2MidiString address. Built from
 * a slot, it is a handle for ControlPedal2StringRequest.
 */
public final class ControlPedal2StringMessage extends BaseSysex {
    /**
     * Both transport methods hand this to the request.
     */
    private int slot;

    public ControlPedal2StringMessage() {}

    public ControlPedal2StringMessage(int deviceId, ControlPedalMessageString request) throws IOException {
        this(deviceId, 0, request);
    }

    /**
     * The address index is patchOffset plus request.getIndex(); the two-argument form passes 0.
     */
    public ControlPedal2StringMessage(int deviceId, int patchOffset, ControlPedalMessageString request) throws IOException {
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
        writeInt(ostream, Parameter.controlPedal2MidiString(patchOffset + request.getIndex()).getValue());
        // The message writes its own payload, so the frame length follows what it writes; the
        // checksum can only be placed after that.
        request.writeTo(ostream);
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        // Overwrites the zero placeholder written before 247 once every address and payload byte
        // exists.
        this.data[this.data.length - 2] = checksum(7);
    }

    public ControlPedal2StringMessage(int slot) {
        this.slot = slot;
    }

    @Override // app.patch2.BaseSysex
    public final void send() throws TimeoutException, IOException, MidiUnavailableException {
        ControlPedal2StringRequest transaction = new ControlPedal2StringRequest(Driver.getDeviceNumber(), this.slot);
        transaction.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        // Same transaction as send, but with the caller's ports, device ID and timeout instead of
        // the driver's device number.
        ControlPedal2StringRequest transaction = new ControlPedal2StringRequest(deviceId, this.slot);
        transaction.run(this, out, in, timeout);
    }
}
