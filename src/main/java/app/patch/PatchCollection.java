/*
 * Holds the 100 patches of an FC300 controller as one tree node. The constructor fills child slots
 * 0 to 99 with Fc300Patch objects, and getPatch casts a slot back to its patch type. The data
 * flavor lets the whole set be told apart from single patches in transfers.
 */
package app.patch;

import common.synth.MidiEventCollection;
import valsaTra.Fc300Controller;

import java.awt.datatransfer.DataFlavor;

public class PatchCollection extends MidiEventCollection {

    public static final DataFlavor flavor = new DataFlavor(PatchCollection.class, "FC300 Patch Collection");

    public PatchCollection(Fc300Controller parent) {
        super(parent, 0);
        name = "Patches";
        nameLength = name.length();
        this.flavors[0] = flavor;

        for(int patchIndex = 0; patchIndex < 100; patchIndex++){
            // Each patch gets this collection and its slot number, so patch 0 sits at child 0 and
            // patch 99 at child 99.
            super.addChild(new Fc300Patch(this, patchIndex));
        }
    }

    @Override
    public Object clone(){
        // The copy first builds 100 fresh patches of its own, and copyTo then brings over this
        // collection's state.
        PatchCollection copy = new PatchCollection((Fc300Controller)parent);
        copyTo(copy);
        return copy;
    }

    /**
     * index is a child position from 0 to 99.
     */
    public final Fc300Patch getPatch(int index) {
        return (Fc300Patch)super.getChild(index);
    }

    @Override
    public final String getDisplayName(){
        return "Patches";
    }

    @Override
    public final boolean isCollection(){
        return true;
    }

}
