/*
 * Stand-in for the FC300 device, a hardware MIDI foot controller that cannot be had here.
 * This is the provider that javax.sound.midi finds through
 * META-INF/services/javax.sound.midi.spi.MidiDeviceProvider. It offers the stand-in's three MIDI
 * ports (see Fc300Device for their names) and hands out the same port objects every time.
 */
package fc300device;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

public final class Fc300DeviceProvider extends MidiDeviceProvider {

    public Fc300DeviceProvider() {
    }

    @Override
    public MidiDevice.Info[] getDeviceInfo() {
        Fc300Port[] ports = Fc300Device.get().ports();
        MidiDevice.Info[] infos = new MidiDevice.Info[ports.length];
        for (int i = 0; i < ports.length; i++) {
            infos[i] = ports[i].getDeviceInfo();
        }
        return infos;
    }

    @Override
    public MidiDevice getDevice(MidiDevice.Info info) {
        for (Fc300Port port : Fc300Device.get().ports()) {
            if (port.getDeviceInfo() == info) {
                return port;
            }
        }
        throw new IllegalArgumentException("Not a port of the FC300 stand-in: " + info);
    }
}
