/*
 * Holds the message strings a control pedal sends in its off state, as a child list of one pedal.
 * It can turn its strings into selected or unselected patch message collections of the owning
 * patch, or into an on-message collection. Each conversion builds new objects and renumbers them
 * from zero. The owning patch is reached through the parent chain of pedal, pedal collection and
 * patch, so the patch conversions need this collection to be attached under a pedal.
 */
package app.patch.pedal;

import app.patch.Fc300Patch;
import app.patch.PatchMessage;
import app.patch.SelectedPatchCollection;
import app.patch.UnselectedPatchCollection;
import common.synth.MidiEvent;
import common.synth.MidiEventCollection;

import java.awt.datatransfer.DataFlavor;

public class ControlPedalOffMessages extends MidiEventCollection {

    public static final DataFlavor flavor = new DataFlavor(ControlPedalOffMessages.class, "FC300 Control Pedal Off Message Strings Collection");

    public ControlPedalOffMessages(ControlPedalMessage parent) {
        this(parent, (byte)0);
    }

    public ControlPedalOffMessages(ControlPedalMessage parent, byte b) {
        super(parent, 0);
        name = "Control Pedal Off Messages";
        nameLength = name.length();
        flavors[0] = flavor;
    }

    @Override
    public final void reset() {
        super.reset();
        // Removing the children makes reset leave the pedal with no off messages.
        removeAllChildren();
    }

    @Override
    public Object clone() {
        ControlPedalOffMessages copy = new ControlPedalOffMessages((ControlPedalMessage)parent);
        copyTo(copy);
        return copy;
    }

    public final ControlPedalMessageString getMessage(int i) {
        return (ControlPedalMessageString)super.getChild(i);
    }

    @Override
    public final String getDisplayName() {
        return "Control Pedal Off Messages";
    }

    @Override
    public String toString() {
        return getDisplayName() + " (" + getChildCount() + ")";
    }

    public final SelectedPatchCollection toSelectedCollection() {
        // Requires a non-null parent pedal that sits in a pedal collection under an Fc300Patch. A
        // collection built with a null parent cannot reach a patch this way.
        SelectedPatchCollection collection = new SelectedPatchCollection(
                (Fc300Patch)parent.getParent().getParent()
        );
        for (int i = 0; i < getChildCount(); i++) {
            // Each string becomes a patch message holding a copy of its bytes, so the source
            // collection stays unchanged.
            collection.addChild(new PatchMessage(getMessage(i)));
        }
        // Positions in the new collection run from zero in the same order as the strings here.
        collection.renumberChildren();
        return collection;
    }

    public final UnselectedPatchCollection toUnselectedCollection() {
        UnselectedPatchCollection collection = new UnselectedPatchCollection(
                (Fc300Patch)parent.getParent().getParent()
        );
        for (int i = 0; i < getChildCount(); i++) {
            // Same byte copying as the selected conversion; only the type of the target collection
            // differs.
            collection.addChild(new PatchMessage(getMessage(i)));
        }
        collection.renumberChildren();
        return collection;
    }

    public final ControlPedalOnMessages toOnMessages() {
        // The result has no parent pedal and stands alone until it is attached, for example
        // through copyOnMessages.
        ControlPedalOnMessages collection = new ControlPedalOnMessages(null);
        for (int i = 0; i < getChildCount(); i++) {
            // Clones each string, so its bytes and position stay independent of this collection.
            collection.addChild((MidiEvent)getMessage(i).clone());
        }
        // Gives the cloned strings fresh positions from zero, and their labels follow from those
        // positions.
        collection.renumberChildren();
        return collection;
    }
}
