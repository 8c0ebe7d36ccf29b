package app.selection;

import common.synth.MidiRecord;

import java.awt.datatransfer.DataFlavor;

import javax.swing.tree.TreePath;

/**
 * This class represents the DataFlavor for cloning of ExpressionPedal objects.
 */
public class ExpressionPedalSelection
   extends MidiRecord
{
   /**
    * Definition of the Flavor for this object to allow it to be copied and pasted.
    */
   public static final DataFlavor FLAVOR =
         new DataFlavor(ExpressionPedalSelection.class,
                        "FC300 Expression Pedal Selection");

   /**
    * Constructor for this class.
    */
   public ExpressionPedalSelection()
   {
      // The name passed to MidiRecord identifies this kind of selection.
      super("Expression Pedal");

      flavors[0] = FLAVOR;
   }

   /**
    * Constructor for this class.
    *
    * @param paths The paths of the objects to be represented by this selection
    */
   public ExpressionPedalSelection ( TreePath [] paths )
   {
      // The paths are handed to MidiRecord. The flavor is set afterwards so it marks this
      // selection type.
      super("Expression Pedal",
            paths);

      flavors[0] = FLAVOR;
   }
}
