/*
 * Holds the message strings a control pedal sends in its on state, as a child list of one pedal.
 * It can turn its strings into selected or unselected patch message collections of the owning
 * patch, or into an off-message collection. Each conversion builds new objects and renumbers them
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

public class ControlPedalOnMessages extends MidiEventCollection {

    public static final DataFlavor flavor = new DataFlavor(ControlPedalOnMessages.class, "FC300 Control Pedal On Message Strings Collection");

    public ControlPedalOnMessages(ControlPedalMessage parent) {
        this(parent, 0);
    }

    public ControlPedalOnMessages(ControlPedalMessage parent, int i) {
        super(parent, 0);
        name = "Control Pedal On Messages";
        nameLength = name.length();
        this.flavors[0] = flavor;
    }

    @Override
    public final void reset() {
        super.reset();
        // Removing the children makes reset leave the pedal with no on messages.
        removeAllChildren();
    }

    @Override
    public Object clone() {
        ControlPedalOnMessages copy = new ControlPedalOnMessages((ControlPedalMessage)parent);
        copyTo(copy);
        return copy;
    }

    public final ControlPedalMessageString getMessage(int x) {
        return (ControlPedalMessageString)super.getChild(x);
    }

    @Override
    public final String getDisplayName() {
        return "Control Pedal On Messages";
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
        for (int x = 0; x < getChildCount(); x++) {
            // Each string becomes a patch message holding a copy of its bytes, so the source
            // collection stays unchanged.
            collection.addChild(new PatchMessage(getMessage(x)));
        }
        // Positions in the new collection run from zero in the same order as the strings here.
        collection.renumberChildren();
        return collection;
    }

    public final UnselectedPatchCollection toUnselectedCollection() {
        UnselectedPatchCollection collection = new UnselectedPatchCollection(
                (Fc300Patch)parent.getParent().getParent()
        );
        for (int x = 0; x < getChildCount(); x++) {
            // Same byte copying as the selected conversion; only the type of the target collection
            // differs.
            collection.addChild(new PatchMessage(getMessage(x)));
        }
        collection.renumberChildren();
        return collection;
    }

    public final ControlPedalOffMessages toOffMessages() {
        // The result has no parent pedal and stands alone until it is attached, for example
        // through copyOffMessages.
        ControlPedalOffMessages collection = new ControlPedalOffMessages(null);
        for (int x = 0; x < getChildCount(); x++) {
            // Clones each string, so its bytes and position stay independent of this collection.
            collection.addChild((MidiEvent)getMessage(x).clone());
        }
        // Gives the cloned strings fresh positions from zero, and their labels follow from those
        // positions.
        collection.renumberChildren();
        return collection;
    }
}
