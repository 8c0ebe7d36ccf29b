package app.selection;

import common.synth.MidiRecord;
import valsaTra.Fc300Controller;

import java.awt.datatransfer.DataFlavor;

import javax.swing.tree.TreePath;

/**
 * This class represents the DataFlavor for cloning of Fc300Patch objects.
 */
public class PatchSelection
    extends MidiRecord
{
  /**
   * Definition of the Flavor for this object to allow it to be copied and
   * pasted.
   */
  public static final DataFlavor FLAVOR = new DataFlavor(PatchSelection.class,
      "FC300 Patch Selection");

  /**
   * Constructor for this class.
   */
  public PatchSelection()
  {
    super("Patch");

    // The flavor marks a multi-patch selection, as distinct from Fc300Patch.FLAVOR for a single
    // patch.
    flavors[0] = FLAVOR;
  }

  /**
   * Constructor for this class.
   * 
   * @param controller
   *          The controller containing the patches that this selection
   *          represents.
   * @param indices
   *          The indices of patches selected.
   */
  public PatchSelection(Fc300Controller controller, int[] indices)
  {
    // indices are positions within the controller's patch collection. An empty array gives a
    // selection with no patches.
    super("Patch", controller.getPatches(), indices);

    flavors[0] = FLAVOR;
  }

  /**
   * Constructor for this class.
   * 
   * @param paths
   *          The paths of the objects to be represented by this selection
   */
  public PatchSelection(TreePath[] paths)
  {
    super("Patch", paths);

    flavors[0] = FLAVOR;
  }
}
