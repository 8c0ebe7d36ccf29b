/*
 * Holds control pedal 2's on and off string counts. Both send methods build a
 * ControlPedal2CountRequest from a device number and hand this object to its run, and the two read
 * methods decode fixed offsets of the data shared through BaseSysex.
 */
package app.patch2;

import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;

/**
 * Reads the same two 14-bit fields as ControlPedalCountMessage at indices 11 and 13, but its send
 * methods run ControlPedal2CountRequest rather than ControlPedal1CountRequest.
 */
public final class ControlPedal2CountMessage extends BaseSysex {
    /**
     * These are static and not final, so changing either value moves the read position for every
     * instance of this class.
     */
    private static int offsetA = 11;
    private static int offsetB = 13;

    public ControlPedal2CountMessage() {}

    public ControlPedal2CountMessage(BaseSysex sysex) {
        super(sysex);
    }

    public final int readOnCount() {
        return readSevenBit(offsetA);
    }

    public final int readOffCount() {
        return readSevenBit(offsetB);
    }

    @Override // app.patch2.BaseSysex
    public final void send() throws TimeoutException, IOException, MidiUnavailableException {
        // Takes no index because the request's address is fixed.
        ControlPedal2CountRequest task = new ControlPedal2CountRequest(Driver.getDeviceNumber());
        task.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        ControlPedal2CountRequest task = new ControlPedal2CountRequest(deviceId);
        task.run(this, out, in, timeout);
    }
}
