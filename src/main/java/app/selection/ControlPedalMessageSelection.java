package app.selection;

import app.patch.PatchMessage;
import app.patch.pedal.ControlPedalMessageString;
import common.synth.MidiRecord;

import java.awt.datatransfer.DataFlavor;

import javax.swing.tree.TreePath;

/**
 * This class represents the DataFlavor for translation of
 * ControlPedalMessageString objects.
 */
public class ControlPedalMessageSelection
    extends MidiRecord
{
  /**
   * Definition of the Flavor for this object to allow it to be copied and
   * pasted.
   */
  public static final DataFlavor FLAVOR = new DataFlavor(ControlPedalMessageSelection.class,
      "FC300 Control Pedal Message Selection");

  /**
   * Constructor for this class.
   */
  public ControlPedalMessageSelection()
  {
    // The name passed to MidiRecord identifies this kind of selection.
    super("Control Pedal Message");

    flavors[0] = FLAVOR;
  }

  /**
   * Constructor for this class.
   * 
   * @param paths
   *          The paths of the objects to be represented by this selection.
   */
  public ControlPedalMessageSelection(TreePath[] paths)
  {
    super("Control Pedal Message", paths);

    flavors[0] = FLAVOR;
  }

  /**
   * Constructor for this class which transforms the given Patch Message
   * Selection into a Control Pedal Message Selection.
   * 
   * @param selection
   *          The selection of patch messages to be represented.
   */
  public ControlPedalMessageSelection(PatchMessageSelection selection)
  {
    super("Control Pedal Message");

    flavors[0] = FLAVOR;

    // Each PatchMessage is converted in order. A child of any other type throws
    // ClassCastException, and an empty selection yields an empty record.
    for (int index = 0; index < selection.getChildCount(); index++)
      addChild(new ControlPedalMessageString((PatchMessage) selection.getChild(index)));

    // Called once, after all converted children have been added.
    updateChildren();
  }
}
