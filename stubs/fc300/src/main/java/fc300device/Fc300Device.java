/*
 * Stand-in for the FC300 device, a hardware MIDI foot controller that cannot be had here.
 * This class is the device itself: its byte memory, the SysEx it understands and its answers.
 *
 * Frames: F0 41 dd 00 00 mm cc <address> <data or size> cs F7, with cc 11 = data request (RQ1),
 * 12 = data set (DT1) and cs = (128 - sum of the bytes from the address up to cs) & 7F.
 *  - Model 00 00 1E: 4-byte plain big-endian addresses (bytes of 80 and above occur), RQ1 sizes
 *    of 4 bytes. Memory: the temporary patch (13 xx xx xx), the system area (20 00 00 00.., with
 *    the EXP3/4/5 types at 20 00 00 14/15/16, 0 = expression pedal), and 100 stored patches.
 *    DT1 stores its data at its address; DT1 10 00 03 00 clears the temporary patch;
 *    DT1 10 00 01 00 [00 nn] copies the temporary patch to stored patch nn.
 *  - Model 00 00 20: the identity area, 2-byte addresses and 2-byte sizes, read only; it holds
 *    the device's name at 00 04 (32 bytes, space padded).
 * Every well-formed RQ1 gets, a few ms later on a separate thread, a DT1 on the reply port with
 * the same device byte and address and exactly the asked number of bytes read from memory
 * (bytes never written read 0). Frames with a wrong checksum are ignored, as are frames for
 * another device number when one is set.
 *
 * System properties:
 *  - fc300.device.syx: a .syx file whose frames are applied at start as if the program had sent
 *    them (so its write commands fill the stored patches); without it all memory starts zero.
 *  - fc300.device.id: the device byte the stand-in answers to (0..127, e.g. 0 or 0x10); without
 *    it the stand-in answers every device byte. Replies always repeat the request's device byte;
 *    the bulk dump uses this value, or 0.
 *  - fc300.device.dumpDelay: milliseconds between a listener on the dump port and the start of
 *    the bulk dump (default 500).
 */
package fc300device;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Fc300Device {

    static final String REPLY_PORT_NAME = "FC300 Stand-in MIDI In";
    static final String REQUEST_PORT_NAME = "FC300 Stand-in MIDI Out";
    static final String DUMP_PORT_NAME = "FC300 Stand-in Bulk Dump";

    static final String SYX_PROPERTY = "fc300.device.syx";
    static final String ID_PROPERTY = "fc300.device.id";
    static final String DUMP_DELAY_PROPERTY = "fc300.device.dumpDelay";

    private static final int ROLAND = 0x41;
    private static final int RQ1 = 0x11;
    private static final int DT1 = 0x12;
    private static final int MODEL_PATCH = 0x1E;
    private static final int MODEL_IDENTITY = 0x20;

    private static final int COMMAND_AREA = 0x10;
    private static final int TEMPORARY_AREA = 0x13;
    private static final int INITIALISE_PATCH = 0x10000300;
    private static final int WRITE_PATCH = 0x10000100;

    private static final int PATCH_NAME = 0x13000000;
    private static final int PATCH_STRING_COUNTS = 0x13000200;
    private static final int CONTROL_PEDAL_1 = 0x13010000;
    private static final int COUNT_OFFSET = 0x200;
    private static final int STRING_OFFSET = 0x204;
    private static final int BLOCK_SIZE = 12;
    private static final int COUNT_SIZE = 4;
    private static final int STRING_SIZE = 8;
    private static final int SHORT_NAME_SIZE = 12;
    private static final int LONG_NAME_SIZE = 20;
    /** The highest number of strings one list has room for. */
    private static final int MAX_STRINGS = 171;

    private static final int IDENTITY_NAME_ADDRESS = 0x0004;
    private static final int IDENTITY_NAME_SIZE = 32;
    private static final String DEVICE_NAME = "FC300";

    static final int SLOTS = 100;
    /** Larger requests are taken as malformed rather than answered. */
    private static final int MAX_REQUEST_SIZE = 0x10000;
    private static final long REPLY_DELAY_MS = 5;
    private static final long DEFAULT_DUMP_DELAY_MS = 500;

    private static Fc300Device instance;

    /** Model 00 00 1E memory: address -> byte written; absent bytes read 0. */
    private final Map<Integer, Byte> memory = new HashMap<>();
    /** Stored patches: snapshots of the temporary area; null = never stored. */
    private final List<Map<Integer, Byte>> slots = new ArrayList<>();
    /** Model 00 00 20 memory. */
    private final Map<Integer, Byte> identity = new HashMap<>();

    private final Integer deviceId;
    private final long dumpDelay;
    private final Fc300Port replyPort;
    private final Fc300Port requestPort;
    private final Fc300Port dumpPort;
    private final ExecutorService replies = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "FC300 stand-in replies");
        t.setDaemon(true);
        return t;
    });

    static synchronized Fc300Device get() {
        if (instance == null) {
            instance = new Fc300Device();
        }
        return instance;
    }

    private Fc300Device() {
        for (int i = 0; i < SLOTS; i++) {
            slots.add(null);
        }
        byte[] name = String.format("%-" + IDENTITY_NAME_SIZE + "s", DEVICE_NAME)
                .getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < IDENTITY_NAME_SIZE; i++) {
            identity.put(IDENTITY_NAME_ADDRESS + i, name[i]);
        }
        deviceId = readDeviceId();
        dumpDelay = readDumpDelay();
        replyPort = new Fc300Port(this, Fc300Port.Role.TO_PROGRAM, REPLY_PORT_NAME,
                "FC300 stand-in: replies of the device (choose as MIDI input)");
        requestPort = new Fc300Port(this, Fc300Port.Role.FROM_PROGRAM, REQUEST_PORT_NAME,
                "FC300 stand-in: messages to the device (choose as MIDI output)");
        dumpPort = new Fc300Port(this, Fc300Port.Role.DUMP, DUMP_PORT_NAME,
                "FC300 stand-in: sends the stored patches as a bulk dump when listened to");
        loadStartFile();
    }

    Fc300Port[] ports() {
        return new Fc300Port[] { replyPort, requestPort, dumpPort };
    }

    static void warn(String text) {
        System.err.println("[FC300 stand-in] " + text);
    }

    // ---- start state and settings --------------------------------------------------------------

    private static Integer readDeviceId() {
        String value = System.getProperty(ID_PROPERTY);
        if (value == null || value.isBlank()) {
            return null;
        }
        try {
            int id = Integer.decode(value.trim());
            if (id >= 0 && id <= 0x7F) {
                return id;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        warn(ID_PROPERTY + "=" + value + " is not a device byte 0..127; answering every device byte");
        return null;
    }

    private static long readDumpDelay() {
        String value = System.getProperty(DUMP_DELAY_PROPERTY);
        if (value == null || value.isBlank()) {
            return DEFAULT_DUMP_DELAY_MS;
        }
        try {
            return Math.max(0, Long.parseLong(value.trim()));
        } catch (NumberFormatException e) {
            warn(DUMP_DELAY_PROPERTY + "=" + value + " is not a number; using " + DEFAULT_DUMP_DELAY_MS);
            return DEFAULT_DUMP_DELAY_MS;
        }
    }

    private void loadStartFile() {
        String file = System.getProperty(SYX_PROPERTY);
        if (file == null || file.isBlank()) {
            return;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Path.of(file));
        } catch (IOException e) {
            warn("cannot read " + file + " (" + e + "); starting with empty memory");
            return;
        }
        for (byte[] frame : splitFrames(bytes)) {
            receive(frame, true);
        }
    }

    // ---- frames from the program ---------------------------------------------------------------

    void receiveFromProgram(byte[] bytes) {
        for (byte[] frame : splitFrames(bytes)) {
            receive(frame, false);
        }
    }

    /** Cuts a byte run into its F0 .. F7 frames; bytes outside a frame are skipped. */
    private static List<byte[]> splitFrames(byte[] bytes) {
        List<byte[]> frames = new ArrayList<>();
        int start = -1;
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            if (b == 0xF0) {
                start = i;
            } else if (b == 0xF7 && start >= 0) {
                byte[] frame = new byte[i + 1 - start];
                System.arraycopy(bytes, start, frame, 0, frame.length);
                frames.add(frame);
                start = -1;
            }
        }
        return frames;
    }

    /** Handles one frame; anyDevice = true takes it whatever its device byte (the start file). */
    private synchronized void receive(byte[] f, boolean anyDevice) {
        int len = f.length;
        if (len < 10 || (f[0] & 0xFF) != 0xF0 || (f[len - 1] & 0xFF) != 0xF7 || f[1] != ROLAND
                || f[3] != 0 || f[4] != 0) {
            return; // not a frame of this maker and family
        }
        int device = f[2] & 0xFF;
        int model = f[5] & 0xFF;
        int command = f[6] & 0xFF;
        if ((model != MODEL_PATCH && model != MODEL_IDENTITY) || (command != RQ1 && command != DT1)) {
            return;
        }
        if (!anyDevice && deviceId != null && device != deviceId) {
            return; // meant for another device number
        }
        if (f[len - 2] != checksum(f, 7, len - 2)) {
            warn("checksum error, frame ignored: " + hex(f));
            return;
        }
        if (model == MODEL_PATCH) {
            if (len < 13) {
                warn("frame too short, ignored: " + hex(f));
            } else if (command == DT1) {
                dataSet(readInt(f, 7), f, 11, len - 2);
            } else if (len == 17) {
                request(device, model, f, 4, readInt(f, 7), readInt(f, 11), memory);
            } else {
                warn("data request of a wrong length, ignored: " + hex(f));
            }
        } else {
            if (command == RQ1 && len == 13) {
                request(device, model, f, 2, readShort(f, 7), readShort(f, 9), identity);
            } else {
                warn("the identity area is read only; frame ignored: " + hex(f));
            }
        }
    }

    private void dataSet(int address, byte[] f, int from, int to) {
        if ((address >>> 24) == COMMAND_AREA) {
            if (address == INITIALISE_PATCH) {
                memory.keySet().removeIf(a -> (a >>> 24) == TEMPORARY_AREA);
            } else if (address == WRITE_PATCH && to - from >= 2) {
                int slot = f[from + 1] & 0xFF;
                if (slot < SLOTS) {
                    Map<Integer, Byte> snapshot = new HashMap<>();
                    for (Map.Entry<Integer, Byte> e : memory.entrySet()) {
                        if ((e.getKey() >>> 24) == TEMPORARY_AREA) {
                            snapshot.put(e.getKey(), e.getValue());
                        }
                    }
                    slots.set(slot, snapshot);
                } else {
                    warn("write to patch " + slot + " ignored: there are " + SLOTS);
                }
            }
            return; // other commands do nothing here
        }
        for (int i = from; i < to; i++) {
            memory.put(address + (i - from), f[i]);
        }
    }

    /** Reads the answer now and sends it a few ms later, on the reply thread, in request order. */
    private void request(int device, int model, byte[] f, int addressBytes, int address, int size,
            Map<Integer, Byte> area) {
        if (size < 0 || size > MAX_REQUEST_SIZE) {
            warn("data request for " + Integer.toUnsignedString(size) + " bytes ignored");
            return;
        }
        byte[] data = read(area, address, size);
        byte[] reply = new byte[7 + addressBytes + size + 2];
        reply[0] = (byte) 0xF0;
        reply[1] = ROLAND;
        reply[2] = (byte) device;
        reply[5] = (byte) model;
        reply[6] = DT1;
        System.arraycopy(f, 7, reply, 7, addressBytes);
        System.arraycopy(data, 0, reply, 7 + addressBytes, size);
        reply[reply.length - 2] = checksum(reply, 7, reply.length - 2);
        reply[reply.length - 1] = (byte) 0xF7;
        replies.execute(() -> {
            pause(REPLY_DELAY_MS);
            replyPort.broadcast(reply);
        });
    }

    // ---- bulk dump -----------------------------------------------------------------------------

    /** A listener on the dump port stands for pressing the dump button: the stored patches follow. */
    void startDump(Fc300Port port, Fc300Port.PortTransmitter transmitter) {
        Thread dump = new Thread(() -> {
            pause(dumpDelay);
            List<byte[]> frames;
            synchronized (this) {
                frames = dumpFrames();
            }
            for (byte[] frame : frames) {
                if (!port.sendOn(transmitter, frame)) {
                    return;
                }
            }
        }, "FC300 stand-in bulk dump");
        dump.setDaemon(true);
        dump.start();
    }

    /** For each stored patch: INIT, its data in the order the device writes it, WRITE nn. */
    private List<byte[]> dumpFrames() {
        int device = deviceId == null ? 0 : deviceId;
        List<byte[]> frames = new ArrayList<>();
        for (int slot = 0; slot < SLOTS; slot++) {
            Map<Integer, Byte> patch = slots.get(slot);
            if (patch == null) {
                continue;
            }
            frames.add(dataFrame(device, INITIALISE_PATCH, new byte[] { 0, 0 }));
            boolean longName = false;
            for (int a = PATCH_NAME + SHORT_NAME_SIZE; a < PATCH_NAME + LONG_NAME_SIZE; a++) {
                longName |= patch.containsKey(a);
            }
            addBlock(frames, device, patch, PATCH_NAME, longName ? LONG_NAME_SIZE : SHORT_NAME_SIZE);
            addBlock(frames, device, patch, PATCH_STRING_COUNTS, COUNT_SIZE);
            addStrings(frames, device, patch, PATCH_STRING_COUNTS);
            // EXP1..5 (EXP3/4/5 hold CTL3/5/7 when those are control pedals), then the two switches
            for (int block = 0x13001000; block <= 0x13007000; block += 0x1000) {
                addBlock(frames, device, patch, block, BLOCK_SIZE);
                addBlock(frames, device, patch, block + COUNT_OFFSET, COUNT_SIZE);
            }
            // CTL1, CTL2 (each with its on/off strings), CTL4, CTL6, CTL8
            for (int pedal = 0; pedal < 5; pedal++) {
                int block = CONTROL_PEDAL_1 + pedal * 0x1000;
                addBlock(frames, device, patch, block, BLOCK_SIZE);
                addBlock(frames, device, patch, block + COUNT_OFFSET, COUNT_SIZE);
                if (pedal < 2) {
                    addStrings(frames, device, patch, block + COUNT_OFFSET);
                }
            }
            frames.add(dataFrame(device, WRITE_PATCH, new byte[] { 0, (byte) slot }));
        }
        return frames;
    }

    /** The strings that follow a pair of 7-bit counts at countAddress, as many as both counts say. */
    private static void addStrings(List<byte[]> frames, int device, Map<Integer, Byte> patch,
            int countAddress) {
        byte[] counts = read(patch, countAddress, COUNT_SIZE);
        int n = ((counts[0] & 0x7F) << 7 | (counts[1] & 0x7F)) + ((counts[2] & 0x7F) << 7 | (counts[3] & 0x7F));
        n = Math.min(n, MAX_STRINGS);
        int first = countAddress - COUNT_OFFSET + STRING_OFFSET;
        for (int k = 0; k < n; k++) {
            addBlock(frames, device, patch, first + k * STRING_SIZE, STRING_SIZE);
        }
    }

    private static void addBlock(List<byte[]> frames, int device, Map<Integer, Byte> patch,
            int address, int size) {
        frames.add(dataFrame(device, address, read(patch, address, size)));
    }

    private static byte[] dataFrame(int device, int address, byte[] data) {
        byte[] f = new byte[13 + data.length];
        f[0] = (byte) 0xF0;
        f[1] = ROLAND;
        f[2] = (byte) device;
        f[5] = MODEL_PATCH;
        f[6] = DT1;
        f[7] = (byte) (address >>> 24);
        f[8] = (byte) (address >>> 16);
        f[9] = (byte) (address >>> 8);
        f[10] = (byte) address;
        System.arraycopy(data, 0, f, 11, data.length);
        f[f.length - 2] = checksum(f, 7, f.length - 2);
        f[f.length - 1] = (byte) 0xF7;
        return f;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static byte[] read(Map<Integer, Byte> area, int address, int size) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            Byte b = area.get(address + i);
            data[i] = b == null ? 0 : b;
        }
        return data;
    }

    private static byte checksum(byte[] f, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += f[i] & 0xFF;
        }
        return (byte) ((128 - (sum & 0x7F)) & 0x7F);
    }

    private static int readInt(byte[] f, int at) {
        return (f[at] & 0xFF) << 24 | (f[at + 1] & 0xFF) << 16 | (f[at + 2] & 0xFF) << 8 | (f[at + 3] & 0xFF);
    }

    private static int readShort(byte[] f, int at) {
        return (f[at] & 0xFF) << 8 | (f[at + 1] & 0xFF);
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String hex(byte[] f) {
        StringBuilder s = new StringBuilder();
        for (byte b : f) {
            s.append(String.format("%02X ", b & 0xFF));
        }
        return s.toString().trim();
    }
}
