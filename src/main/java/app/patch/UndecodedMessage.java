/*
 * Marks patch data that is kept but not decoded, tied to its patch and to a parent event.
 */
package app.patch;

import common.synth.MidiEvent;

public final class UndecodedMessage extends MidiEvent {

    private Fc300Patch patch;

    public UndecodedMessage(Fc300Patch patch, MidiEvent parent) {
        super(parent, 0);
        this.patch = patch;
    }

    @Override
    public final String getDisplayName(){
        return "Undecoded Data";
    }

    @Override
    public final Object clone(){
        // The copy points at the same patch and parent objects; it does not copy them.
        UndecodedMessage copy = new UndecodedMessage(this.patch, this.parent);
        super.copyTo(copy);
        return copy;
    }

    @Override
    public final String toString(){
        // The count shows how many child events this undecoded block holds.
        return getDisplayName() + " (" + getChildCount() + ")";
    }
}
