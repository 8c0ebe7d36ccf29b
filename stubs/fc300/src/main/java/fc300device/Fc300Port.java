/*
 * Stand-in for the FC300 device, a hardware MIDI foot controller that cannot be had here.
 * This class is one MIDI port of the stand-in, in one of three roles:
 *  - TO_PROGRAM: the device's replies (transmitters only); every message goes to every open
 *    transmitter that has a receiver, as the program may open the port more than once;
 *  - FROM_PROGRAM: takes the program's messages (receivers only) and hands their SysEx frames to
 *    the device;
 *  - DUMP: transmitters only; giving one of its transmitters a receiver stands for pressing the
 *    device's bulk dump button: the stored patches follow on that transmitter shortly after.
 * As on a real port, messages flow only while the port is open; close() closes every transmitter
 * and receiver handed out.
 */
package fc300device;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Transmitter;

final class Fc300Port implements MidiDevice {

    enum Role { TO_PROGRAM, FROM_PROGRAM, DUMP }

    private final PortInfo info;
    private final Role role;
    private final Fc300Device device;
    private volatile boolean open;
    private final List<PortTransmitter> transmitters = new CopyOnWriteArrayList<>();
    private final List<PortReceiver> receivers = new CopyOnWriteArrayList<>();

    Fc300Port(Fc300Device device, Role role, String name, String description) {
        this.device = device;
        this.role = role;
        this.info = new PortInfo(name, description);
    }

    @Override
    public MidiDevice.Info getDeviceInfo() {
        return info;
    }

    @Override
    public void open() {
        open = true;
    }

    @Override
    public void close() {
        open = false;
        for (PortTransmitter t : transmitters) {
            t.close();
        }
        for (PortReceiver r : receivers) {
            r.close();
        }
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public long getMicrosecondPosition() {
        return -1;
    }

    @Override
    public int getMaxReceivers() {
        return role == Role.FROM_PROGRAM ? -1 : 0;
    }

    @Override
    public int getMaxTransmitters() {
        return role == Role.FROM_PROGRAM ? 0 : -1;
    }

    @Override
    public Receiver getReceiver() throws MidiUnavailableException {
        if (role != Role.FROM_PROGRAM) {
            throw new MidiUnavailableException(info.getName() + " only sends");
        }
        PortReceiver receiver = new PortReceiver();
        receivers.add(receiver);
        return receiver;
    }

    @Override
    public List<Receiver> getReceivers() {
        return new ArrayList<>(receivers);
    }

    @Override
    public Transmitter getTransmitter() throws MidiUnavailableException {
        if (role == Role.FROM_PROGRAM) {
            throw new MidiUnavailableException(info.getName() + " only receives");
        }
        PortTransmitter transmitter = new PortTransmitter();
        transmitters.add(transmitter);
        return transmitter;
    }

    @Override
    public List<Transmitter> getTransmitters() {
        return new ArrayList<>(transmitters);
    }

    /** Sends one SysEx frame to every open transmitter's receiver; nothing while the port is closed. */
    void broadcast(byte[] frame) {
        if (!open) {
            return;
        }
        for (PortTransmitter t : transmitters) {
            t.pass(frame);
        }
    }

    /** Sends one SysEx frame on one transmitter; false once the port or the transmitter is closed. */
    boolean sendOn(PortTransmitter transmitter, byte[] frame) {
        if (!open || transmitter.closed) {
            return false;
        }
        transmitter.pass(frame);
        return true;
    }

    static final class PortInfo extends MidiDevice.Info {
        PortInfo(String name, String description) {
            super(name, "Stand-in", description, "1.0");
        }
    }

    final class PortTransmitter implements Transmitter {
        private volatile Receiver receiver;
        private volatile boolean closed;

        @Override
        public void setReceiver(Receiver receiver) {
            this.receiver = receiver;
            if (receiver != null && role == Role.DUMP && !closed) {
                device.startDump(Fc300Port.this, this);
            }
        }

        @Override
        public Receiver getReceiver() {
            return receiver;
        }

        @Override
        public void close() {
            closed = true;
            transmitters.remove(this);
        }

        void pass(byte[] frame) {
            Receiver r = receiver;
            if (closed || r == null) {
                return;
            }
            try {
                r.send(new SysexMessage(frame, frame.length), -1);
            } catch (InvalidMidiDataException e) {
                Fc300Device.warn("could not send a frame: " + e.getMessage());
            }
        }
    }

    final class PortReceiver implements Receiver {
        private volatile boolean closed;

        @Override
        public void send(MidiMessage message, long timeStamp) {
            if (closed) {
                throw new IllegalStateException("Receiver of " + info.getName() + " is closed");
            }
            if (!open) {
                Fc300Device.warn(info.getName() + " is not open; message dropped");
                return;
            }
            if (message instanceof SysexMessage) {
                device.receiveFromProgram(message.getMessage());
            }
        }

        @Override
        public void close() {
            closed = true;
            receivers.remove(this);
        }
    }
}
