/*
 * Holds one eight-byte message string that a control pedal sends in its on or off state. It is
 * built from the default pattern, a decoded pedal string block, or a patch message. Its bytes are
 * written out raw, and its label is its one-based tree position padded to three digits. Because
 * its layout matches PatchMessage, pedal collections and patch collections can convert into each
 * other.
 */
package app.patch.pedal;

import app.patch.PatchMessage;
import app.patch2.ControlPedal1StringMessage;
import app.paste.PasteHandler;
import common.synth.MidiEvent;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Control pedal message string - same 8-byte layout as a patch message
 */
public class ControlPedalMessageString extends MidiEvent {
    public static final DataFlavor flavor = new DataFlavor(ControlPedalMessageString.class, "FC300 Control Pedal Message String");
    private byte[] data;
    /**
     * Same default bytes as PatchMessage, so a new string and a new patch message start out
     * identical.
     */
    private static byte[] defaultData = new byte[]{0x00,0x0C,0x0C,0x00,0x00,0x00,0x00,0x00};

    public ControlPedalMessageString() {
        flavors[0] = flavor;
        reset();
    }

    public ControlPedalMessageString(ControlPedal1StringMessage message) {
        this();
        reset();
        // Uses the block's payload array in place of the default buffer.
        data = message.getPayload();
    }

    public ControlPedalMessageString(PatchMessage pm) {
        this();
        reset();
        // Cloned so the string and the patch message stay independent.
        data = pm.getData().clone();
    }

    @Override
    public final void reset() {
        super.reset();
        data = new byte[8];
        System.arraycopy(defaultData, 0, data, 0, defaultData.length);
    }

    @Override
    public Object clone() {
        ControlPedalMessageString copy = new ControlPedalMessageString();
        super.copyTo(copy);
        if (data != null) {
            // The copy has its own buffer from reset, and the bytes are copied into it rather than
            // the array being shared.
            System.arraycopy(data, 0, copy.data, 0, data.length);
        } else {
            copy.data = null;
        }
        return copy;
    }

    public final void writeTo(OutputStream out) throws IOException {
        // Writes the whole array, so the number of bytes sent equals the array's current length.
        out.write(data);
    }

    @Override
    public final String getDisplayName() {
        return "FC300 Control Pedal";
    }

    @Override
    public final boolean isSingleMessage() {
        return true;
    }

    @Override
    public final String getLabel() {
        // shown one-based, padded to three digits
        int number = position + 1;
        StringBuffer numberText = new StringBuffer(50);
        // Position 0 gives 001, position 41 gives 042, and position 99 gives 100 with no padding.
        if (number < 10) numberText.append("0");
        if (number < 100) numberText.append("0");
        numberText.append(number);
        return numberText.toString();
    }

    @Override
    public String toString() {
        if (this.data != null)
            return getLabel() + ':' + PasteHandler.describeMessage(data);
        else
            return "NULL data";
    }

    @Override
    public boolean equals(Object other) {
        // The data bytes are not compared here; equality is left to MidiEvent.
        if (!super.equals(other)) {
            return false;
        }
        return true;
    }

    public final byte[] getData() {
        return data;
    }
}
