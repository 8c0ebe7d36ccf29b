/*
 * Holds the patch messages sent when a patch is selected, as a child list under one Fc300Patch
 * that starts empty. Its conversions build other containers from it: an unselected collection of
 * cloned patch messages, or standalone control pedal on or off collections. In those pedal
 * collections, each string holds a copy of a message's bytes. Every conversion renumbers the new
 * children so their positions run in order from zero.
 */
package app.patch;

import app.patch.pedal.ControlPedalOffMessages;
import app.patch.pedal.ControlPedalOnMessages;
import app.patch.pedal.ControlPedalMessageString;

import common.synth.MidiEvent;
import common.synth.MidiEventCollection;

import java.awt.datatransfer.DataFlavor;

public class SelectedPatchCollection extends MidiEventCollection {

    public static final DataFlavor flavor = new DataFlavor(SelectedPatchCollection.class, "FC300 Patch Selected Message Collection");

    public SelectedPatchCollection(Fc300Patch parent) {
        super(parent, 0);
        name = "Patch Selected Messages";
        nameLength = name.length();
        flavors[0] = flavor;
    }

    @Override
    public final void reset(){
        super.reset();
        // Removing the children makes reset leave an empty list, the same as a newly built
        // collection.
        removeAllChildren();
    }

    @Override
    public Object clone(){
        SelectedPatchCollection copy = new SelectedPatchCollection((Fc300Patch)parent);
        copyTo(copy);
        return copy;
    }

    @Override
    public final String getDisplayName(){
        return name;
    }

    @Override
    public String toString(){
        return name + " (" + getChildCount() + ")";
    }

    public final PatchMessage getPatch(int patchIndex){
        return (PatchMessage)super.getChild(patchIndex);
    }

    public final UnselectedPatchCollection toUnselectedCollection(){
        UnselectedPatchCollection collection = new UnselectedPatchCollection((Fc300Patch)parent);
        // Each message is cloned, so later edits to the result leave this collection untouched.
        for(int x = 0; x < getChildCount(); x++)
            collection.addChild((MidiEvent)getPatch(x).clone());
        // Sets the positions in the new collection, which the messages' getLabel turns into 001,
        // 002 and so on.
        collection.renumberChildren();
        return collection;
    }

    public final ControlPedalOnMessages toOnMessageStrings(){
        // standalone collection, not attached to a pedal
        ControlPedalOnMessages collection = new ControlPedalOnMessages(null);
        for(int x = 0; x < getChildCount(); x++)
            collection.addChild(new ControlPedalMessageString(getPatch(x)));
        collection.renumberChildren();
        return collection;
    }

    public final ControlPedalOffMessages toOffMessageStrings(){
        // standalone collection, not attached to a pedal
        ControlPedalOffMessages collection = new ControlPedalOffMessages(null);
        for(int x = 0; x < getChildCount(); x++)
            collection.addChild(new ControlPedalMessageString(getPatch(x)));
        collection.renumberChildren();
        return collection;
    }
}
