/*
 * Builds the control pedal entries of one patch in pedal index order and can re-sort them by
 * index. Pedals 0 and 1 are created with on and off message collections, and the others have none.
 * Indexes 2, 4 and 6 depend on static flags in SynthConfig, so a patch has between five and eight
 * pedals.
 */
package app.patch.pedal;

import app.patch.Fc300Patch;
import common.synth.MidiEventCollection;
import common.synth.SynthConfig;

import java.awt.datatransfer.DataFlavor;
import java.util.Collections;

public class ControlPedalCollection extends MidiEventCollection {

    public static final DataFlavor flavor = new DataFlavor(ControlPedalCollection.class, "FC300 Control Pedal Message Collection");

    public ControlPedalCollection(Fc300Patch parent) {
        super(parent, 0);
        name = "Control Pedals";
        nameLength = name.length();
        flavors[0] = flavor;

        // Added straight to the children list; they get their positions only from the
        // renumberChildren call below.
        children.add(new ControlPedalMessage(0, true));
        children.add(new ControlPedalMessage(1, true));
        // CTL3, CTL5 and CTL7 are left out when the configuration says so
        if (!SynthConfig.exp3Type){
            children.add(new ControlPedalMessage(2));
        }
        children.add(new ControlPedalMessage(3));
        if (!SynthConfig.exp4Type){
            children.add(new ControlPedalMessage(4));
        }
        children.add(new ControlPedalMessage(5));
        if (!SynthConfig.exp5Type){
            children.add(new ControlPedalMessage(6));
        }
        children.add(new ControlPedalMessage(7));
        // Positions run from zero over the pedals actually present, so they need not match pedal
        // indexes. With index 2 left out, pedal 3 sits at position 2.
        renumberChildren();
    }

    @Override
    public Object clone() {
        // The new collection rebuilds its pedals from the SynthConfig flags as they stand now,
        // before copyTo runs.
        ControlPedalCollection copy = new ControlPedalCollection((Fc300Patch)parent);
        copyTo(copy);
        return copy;
    }

    public final ControlPedalMessage getPedal(int x) {
        return (ControlPedalMessage)super.getChild(x);
    }

    public final int[] getPedalIndexes() {
        // With exp3Type set and the other flags clear, the result is 0, 1, 3, 4, 5, 6, 7, while
        // positions run 0 to 6.
        int[] indexes = new int[getChildCount()];
        for (int x = 0; x < getChildCount(); x++) {
            indexes[x] = (getPedal(x)).getPedalIndex();
        }
        return indexes;
    }

    @Override
    public final String getDisplayName() {
        return "Control Pedals";
    }

    @Override
    public String toString() {
        return getDisplayName() + " (" + getChildCount() + ")";
    }

    public final void sortByIndex() {
        // Sorts in place by pedal index, then gives the pedals the positions of their new places.
        Collections.sort(getChildren(), new ControlPedalComparator());
        renumberChildren();
    }
}
