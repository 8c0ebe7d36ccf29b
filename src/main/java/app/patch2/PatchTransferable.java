/*
 * Wraps a BaseSysex as a MidiEvent with its own DataFlavor. It reports a fixed name and is always
 * compatible. Copying and equality are left to MidiEvent's copyTo and equals.
 */
package app.patch2;

import java.awt.datatransfer.DataFlavor;

import common.synth.MidiEvent;

/**
 * PatchTransferable is the Transferable for Patch Objects.
 *
 */
public class PatchTransferable extends MidiEvent
{

    private static DataFlavor FLAVOR = new DataFlavor(PatchTransferable.class, "FC300 Patch Message");

    /**
     * The Patch Bytes.
     */
    private BaseSysex patch;

    /** Constructor.
     * @param patch
     */
    public PatchTransferable(BaseSysex patch)
    {
        super();
        this.flavors[0] = PatchTransferable.FLAVOR;
        this.patch = patch;
    }

    @Override
    public Object clone()
    {
        // The clone shares the same BaseSysex reference; only MidiEvent state is copied by copyTo.
        PatchTransferable pt = new PatchTransferable(patch);
        super.copyTo(pt);
        return pt;
    }

    @Override
    public final String getName()
    {
        return "FC300 Patch Message";
    }

    @Override
    public final void close() {// do nothing
    }

    @Override
    public final boolean isCompatible() {
        return true;
    }

    @Override
    public String toString()
    {
        if (patch != null)
            return patch.toString();
        else
            return "NULL Message";
    }

    @Override
    public boolean equals(Object object)
    {
        // Equality is MidiEvent's alone; the wrapped patch is never compared.
        if (!super.equals(object))
        {
            return false;
        }
        return true;
    }
}
