package app.patch2;

import java.io.IOException;

import javax.sound.midi.MidiUnavailableException;

import common.synth.events.Driver;
import common.synth.events.In;
import common.synth.events.Out;
import common.synth.events.TimeoutException;

/**
 * Reads the same two 14-bit fields as ValueDump at indices 11 and 13, but its send methods run
 * ValueWriteTask rather than ValueReadTask.
 */
public final class ValueParser extends BaseSysex {
    private static int offsetA = 11;
    private static int offsetB = 13;

    public ValueParser() {}

    public ValueParser(BaseSysex sysex) {
        super(sysex);
    }

    public final int readValueA() {
        return readSevenBit(offsetA);
    }

    public final int readValueB() {
        return readSevenBit(offsetB);
    }

    @Override // app.patch2.BaseSysex
    public final void send() throws TimeoutException, IOException, MidiUnavailableException {
        ValueWriteTask task = new ValueWriteTask(Driver.getInstance());
        task.run(this);
    }

    @Override // app.patch2.BaseSysex
    public final void sendAndReceive(Out out, In in, int deviceId, int timeout) throws TimeoutException, IOException, MidiUnavailableException {
        ValueWriteTask task = new ValueWriteTask(deviceId);
        task.run(this, out, in, timeout);
    }
}
