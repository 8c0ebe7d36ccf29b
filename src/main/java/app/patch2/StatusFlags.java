/*
 * Receives a status frame through a StatusReadTask and reports, for the exp3, exp4 and exp5
 * pedals, whether each is set to expression: bytes 11, 12 and 13 each mean expression when zero.
 */
package app.patch2;

import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;

public final class StatusFlags extends BaseSysex {
    /**
     * One offset per flag byte, consecutive after the four address bytes that end at index 10.
     */
    private static int offsetA = 11;
    private static int offsetB = 12;
    private static int offsetC = 13;

    @Override // app.patch2.BaseSysex
    public final void send() throws TimeoutException, IOException, MidiUnavailableException {
        StatusReadTask task = new StatusReadTask(Driver.getDeviceNumber());
        task.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        StatusReadTask task = new StatusReadTask(deviceId);
        task.run(this, out, in, timeout);
    }

    public final boolean isExp3Expression() {
        // Any nonzero byte, not just 1, reads as false.
        return this.data[offsetA] == 0;
    }

    public final boolean isExp4Expression() {
        return this.data[offsetB] == 0;
    }

    public final boolean isExp5Expression() {
        return this.data[offsetC] == 0;
    }
}
