package app.selection;

import common.synth.MidiRecord;

import java.awt.datatransfer.DataFlavor;

import javax.swing.tree.TreePath;

/**
 * This class represents the DataFlavor for translation of ControlPedal objects.
 */
public class ControlPedalSelection
    extends MidiRecord
{
  /**
   * Definition of the Flavor for this object to allow it to be copied and
   * pasted.
   */
  public static final DataFlavor FLAVOR = new DataFlavor(ControlPedalSelection.class,
      "FC300 Control Pedal Selection");

  /**
   * Constructor for this class.
   */
  public ControlPedalSelection()
  {
    // The name passed to MidiRecord identifies this kind of selection.
    super("Control Pedal");

    flavors[0] = FLAVOR;
  }

  /**
   * Constructor for this class.
   * 
   * @param paths
   *          The paths of the objects to be represented by this selection
   */
  public ControlPedalSelection(TreePath[] paths)
  {
    // The paths are handed to MidiRecord. The flavor is set afterwards so it marks this selection
    // type.
    super("Control Pedal", paths);

    flavors[0] = FLAVOR;
  }
}
