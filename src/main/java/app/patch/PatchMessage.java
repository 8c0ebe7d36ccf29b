/*
 * Models one eight-byte patch message. It starts from a fixed default pattern, or takes its bytes
 * from a block message or a control pedal string. writeTo sends the raw bytes, and getLabel gives
 * a one-based, three-digit number taken from the tree position. toString joins that label to a
 * description produced by the paste handler.
 */
package app.patch;

import app.patch.pedal.ControlPedalMessageString;
import app.paste.PasteHandler;
import app.patch2.PatchBlockMessage;

import common.synth.MidiEvent;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.io.OutputStream;

public class PatchMessage extends MidiEvent {
    public static final DataFlavor flavor = new DataFlavor(PatchMessage.class, "FC300 Patch Message");
    private byte[] data;
    /**
     * Shared template for new messages. reset copies it into a fresh array, so editing a message's
     * data never alters the template.
     */
    private static byte[] defaultData = new byte[]{0x00,0x0C,0x0C,0x00,0x00,0x00,0x00,0x00};

    public PatchMessage(){
        flavors[0] = flavor;
        reset();
    }

    public PatchMessage(PatchBlockMessage bsm) {
        this();
        reset();
        // Takes the array returned by getBytes in place of the default buffer that reset just
        // made.
        data = bsm.getBytes();
    }

    public PatchMessage(ControlPedalMessageString msgstr) {
        this();
        reset();
        // The bytes are cloned, so this message and the pedal string never share an array.
        data = msgstr.getData().clone();
    }

    @Override
    public final void reset() {
        super.reset();
        data = new byte[8];
        System.arraycopy(defaultData, 0, data, 0, defaultData.length);
    }

    @Override
    public Object clone(){
        PatchMessage copy = new PatchMessage();
        super.copyTo(copy);
        if (data!= null){
            // The copy already holds its own buffer from reset, so the bytes are copied into it
            // rather than the array being shared.
            System.arraycopy(data, 0, copy.data, 0, data.length);
    	} else {
    		copy.data = null;
    	}
        return copy;
    }

    public final void writeTo(OutputStream out) throws IOException{
        out.write(data);
    }

    @Override
    public final String getDisplayName(){
        return "FC300 Patch Message";
    }

    @Override
    public final boolean isSingleMessage(){
        return true;
    }

    @Override
    public final String getLabel(){
        // Both tests use the zero-based position, while the printed number is one more. Position 0
        // gives 001, 8 gives 009, 9 gives 010 and 99 gives 100.
        int number = position;
        StringBuffer numberText = new StringBuffer(50);
        if (number < 9) numberText.append("0");
        if (number < 99) numberText.append("0");
        numberText.append(number + 1);
        return numberText.toString();
    }

    @Override
    public String toString(){
        if (this.data != null)
            return getLabel() + ':' + PasteHandler.describeMessage(data);
        else
            return "NULL data";
    }

    @Override
    public boolean equals(Object other){
        // The data bytes are not compared here; equality is whatever MidiEvent decides.
        if (!super.equals(other)) {
            return false;
        }
        return true;
    }

    public final byte[] getData(){
        return data;
    }
}
