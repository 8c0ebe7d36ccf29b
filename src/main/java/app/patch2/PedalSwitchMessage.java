/*
 * Carries one expression pedal switch's 12-byte block. The ExpressionPedalSwitch constructor
 * builds a write frame with command byte 18, and the switch writes its own body after the address.
 * The slot constructor keeps a slot that send and sendAndReceive pass to PedalSwitchRequest.
 * getPayload copies the body from index 11, and getPedalIndex tells the two switch addresses apart
 * by their address bytes.
 */
package app.patch2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

import app.expression.ExpressionPedalSwitch;
import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;

public final class PedalSwitchMessage extends BaseSysex {
    /**
     * Only the two send methods read it, and it is zero for instances built any other way.
     */
    private int slot;

    public PedalSwitchMessage() {}

    public PedalSwitchMessage(BaseSysex sysex) {
        super(sysex);
    }

    /**
     * The address index is patchRef plus the switch's count; the switch writes its own body.
     */
    public PedalSwitchMessage(int deviceId, int patchRef, ExpressionPedalSwitch request) throws IOException {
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
        // For example, patchRef 2 and a count of 1 look up entry 3.
        writeInt(ostream, Parameter.expressionPedalSwitch(patchRef + request.getCount()).getValue());
        request.writeTo(ostream);
        writeByte(ostream, 0);
        writeByte(ostream, 247);
        this.data = ostream.toByteArray();
        this.length = this.data.length;
        this.data[this.data.length - 2] = checksum(7);
    }

    public PedalSwitchMessage(int slot) {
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
        // Takes the device number from Driver, whereas sendAndReceive uses the caller's argument.
        PedalSwitchRequest transaction = new PedalSwitchRequest(Driver.getDeviceNumber(), this.slot);
        transaction.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        PedalSwitchRequest transaction = new PedalSwitchRequest(deviceId, this.slot);
        transaction.run(this, out, in, timeout);
    }

    /**
     * Classifies by the address bytes 7 to 10: 19,0,96,0 gives 0; 19,0,112,0 gives 1; anything
     * else gives -1. Needs at least 11 bytes.
     */
    public final int getPedalIndex() {
        // Bytes are signed, but 19, 96 and 112 are all below 128, so comparing them with int
        // constants matches as expected.
        if (this.data[7] != 19 || this.data[8] != 0 || this.data[9] != 96 || this.data[10] != 0) {
            // Reached only when the first pattern fails: 19,0,112,0 yields 1, while 19,0,96,1
            // fails both and yields -1.
            return (this.data[7] != 19 || this.data[8] != 0 || this.data[9] != 112 || this.data[10] != 0) ? -1 : 1;
        }
        return 0;
    }
}
