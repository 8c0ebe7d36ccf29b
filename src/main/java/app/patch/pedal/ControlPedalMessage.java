/*
 * Models one control pedal entry: a twelve-byte data block plus a pedal index from 0 to 7 that
 * names it CTL1 to CTL8. A pedal may own two child collections, with on messages at child 0 and
 * off messages at child 1, and the count and getter methods reach them through those fixed slots.
 * An entry is built either from an index or from a decoded block, whose address selects the index.
 * Cloning carries over the index and copies the bytes into a fresh buffer.
 */
package app.patch.pedal;

import app.patch2.ControlPedalBlockMessage;
import common.ErrorLog;
import common.synth.ClearableEvent;
import common.synth.MidiEvent;
import app.paste.PasteHandler;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.io.OutputStream;

public class ControlPedalMessage extends MidiEvent implements ClearableEvent {
    public static final DataFlavor flavor = new DataFlavor(ControlPedalMessage.class, "FC300 Control Pedal Message");
    private byte[] data;
    /**
     * The pedal number, kept apart from the tree position; labels and sorting use this value, not
     * the position.
     */
    private int index;

    /**
     * Constructor. Creates a new control pedal message with the specified index, without on & off collections.
     *
     * @param index - index of this control pedal message
     */
    public ControlPedalMessage(int index) {
        this(index, false);
        this.index = index;
    }

    /**
     * Constructor. Creates a new control pedal message with the specified index.
     *
     * @param index           - index of this control pedal message
     * @param includeMessages - if true, empty on & off collections will be added
     */
    public ControlPedalMessage(int index, boolean includeMessages) {
        this(includeMessages);
        this.index = index;
    }

    /**
     * Constructor. Creates a new control pedal message.
     *
     * @param includeMessages - if true, empty on & off collections will be added
     */
    private ControlPedalMessage(boolean includeMessages) {
        flavors[0] = flavor;
        // reset sets up a zeroed twelve-byte buffer before any child is added.
        reset();
        if (includeMessages) {
            // Order matters: the on collection must be child 0 and the off collection child 1,
            // because every on and off accessor below reads those slots.
            addChild(new ControlPedalOnMessages(this));
            addChild(new ControlPedalOffMessages(this));
        }
    }

    public ControlPedalMessage(ControlPedalBlockMessage block, boolean includeMessages) {
        this(includeMessages);
        // Takes the block's payload array as this pedal's data, replacing the buffer from reset.
        data = block.getPayload();
        // The address names the physical pedal. Expression pedal addresses fill indexes 2, 4 and
        // 6, so EXPRESSION_PEDAL_4 maps to index 4 and is labelled CTL5.
        switch (block.getAddress()) {
            case CONTROL_PEDAL_1:
                index = 0;
                break;
            case CONTROL_PEDAL_2:
                index = 1;
                break;
            case EXPRESSION_PEDAL_3:
                index = 2;
                break;
            case CONTROL_PEDAL_4:
                index = 3;
                break;
            case EXPRESSION_PEDAL_4:
                index = 4;
                break;
            case CONTROL_PEDAL_6:
                index = 5;
                break;
            case EXPRESSION_PEDAL_5:
                index = 6;
                break;
            case CONTROL_PEDAL_8:
                index = 7;
                break;
            default:
                // For an unknown address the error is logged, and index keeps the default of 0 it
                // has as an int field.
                ErrorLog.error("Invalid Message Type " + block.getAddress().toString());
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // Zeroed, unlike the message strings, which start from a default pattern.
        data = new byte[12];
    }

    @Override
    public Object clone() {
        // The copy is built without on and off collections. Its index starts as this pedal's
        // position and is replaced with the real index below.
        ControlPedalMessage copy = new ControlPedalMessage(getPosition());
        super.copyTo(copy);
        copy.index = index;
        if (data != null) {
            // Copies into the copy's own buffer, so the two pedals never share a data array.
            System.arraycopy(data, 0, copy.data, 0, data.length);
        } else {
            copy.data = null;
        }
        return copy;
    }

    public final void writeTo(OutputStream out) throws IOException {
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
        // Any index outside 0 to 7 gives **ERR instead of throwing.
        switch (index) {
            case 0:
                return "CTL1";
            case 1:
                return "CTL2";
            case 2:
                return "CTL3";
            case 3:
                return "CTL4";
            case 4:
                return "CTL5";
            case 5:
                return "CTL6";
            case 6:
                return "CTL7";
            case 7:
                return "CTL8";
            default:
                return "**ERR";
        }
    }

    @Override
    public String toString() {
        if (this.data != null)
            return getLabel() + ": " + PasteHandler.describeControlMessage(data);
        else
            return "NULL data";
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        return true;
    }

    public final int getOnCount() {
        // Requires the pedal to have been built with its message collections; otherwise child 0
        // does not exist.
        return getChild(0).getChildCount();
    }

    public final int getOffCount() {
        return getChild(1).getChildCount();
    }

    public final ControlPedalMessageString getOnMessage(int x) {
        return (ControlPedalMessageString)getChild(0).getChild(x);
    }

    public final ControlPedalMessageString getOffMessage(int x) {
        return (ControlPedalMessageString)getChild(1).getChild(x);
    }

    /**
     * Puts a copy of the on messages into child slot index.
     */
    public final void copyOnMessages(ControlPedalOnMessages messages, int index) {
        // The collection is cloned, so later changes to the source do not reach this pedal.
        attachChild((MidiEvent) messages.clone(), index);
    }

    /**
     * Puts a copy of the off messages into child slot index.
     */
    public final void copyOffMessages(ControlPedalOffMessages messages, int index) {
        attachChild((MidiEvent) messages.clone(), index);
    }

    public final ControlPedalOnMessages getOnCollection() {
        return (ControlPedalOnMessages)getChild(0);
    }

    public final ControlPedalOffMessages getOffCollection() {
        return (ControlPedalOffMessages)getChild(1);
    }

    public final int getPedalIndex(){
        return index;
    }

    public final void setPedalIndex(int index){
        // Only the index changes. The label follows it, but a ControlPedalCollection keeps its old
        // order until sortByIndex runs.
        this.index = index;
    }
}
