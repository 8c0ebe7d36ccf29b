package app.selection;

import app.patch.PatchMessage;
import app.patch.pedal.ControlPedalMessageString;
import common.synth.MidiRecord;

import java.awt.datatransfer.DataFlavor;

import javax.swing.tree.TreePath;

/**
 * This class represents the DataFlavor for cloning of PatchMessage objects.
 */
public class PatchMessageSelection
   extends MidiRecord
{
   /**
    * Definition of the Flavor for this object to allow it to be copied and pasted.
    */
   public static final DataFlavor FLAVOR =
         new DataFlavor(PatchMessageSelection.class,
                        "FC300 Patch Message Selection");

   /**
    * Constructor for this class.
    */
   public PatchMessageSelection()
   {
      // The name passed to MidiRecord identifies this kind of selection.
      super("Patch Message");

      flavors[0] = FLAVOR;
   }

   /**
    * Constructor for this class.
    *
    * @param paths The paths of the objects to be represented by this selection
    */
   public PatchMessageSelection ( TreePath [] paths )
   {
      super("Patch Message",
            paths);

      flavors[0] = FLAVOR;
   }

   /**
    * Constructor for this class which transforms the given Control Pedal
    * Message Selection into a Patch Message Selection.
    *
    * @param selection The selection of Control Pedal message strings to be converted.
    */
   public PatchMessageSelection ( ControlPedalMessageSelection selection )
   {
      super("Patch Message");

      flavors[0] = FLAVOR;

      // This is the reverse of the ControlPedalMessageSelection conversion, and order is kept. A
      // child of any other type throws ClassCastException.
      for (int index = 0; index < selection.getChildCount(); index++)
         addChild(new PatchMessage((ControlPedalMessageString) selection.getChild(index)));

      // Called once, after all converted children have been added.
      updateChildren();
   }
}
