package app.table;

import app.patch.Fc300Patch;
import app.selection.PatchSelection;
import common.DocumentFrame;
import common.synth.MidiEvent;
import common.synth.SynthTableType;
import common.synth.TableTransferHandler;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;

/**
 * This class extends the TableTransferHandler class to provide the
 * PatchTableModel extensions to this basic kind of operation.
 * 
 * @see TableTransferHandler
 */
public final class PatchTransferHandler
    extends TableTransferHandler
{
  /** The starting point of the drag gesture. */
  private Point dragOrigin = null;
  /**
   * The index value of the Object contained within the table based at the
   * drag origin.
   */
  private int dragIndex = 0;
  /** The table for which this Transfer Handler has been created. */
  private ObjectTable table;

  /**
   * Constructor for this class.
   * 
   * @param table
   *          The table for which this Transfer Handler has been created.
   * @param window
   *          The main window this drop handler is associated with.
   * @param tableComponent
   *          The table component passed to the base handler.
   */
  public PatchTransferHandler(ObjectTable table, DocumentFrame window,
      ObjectTable tableComponent)
  {
    super(window, tableComponent);
    this.table = table;
  }

  /**
   * Accessor method used to determine if the given data type can be imported.
   * 
   * @param flavor
   *          The data type of the drop event that is occurring.
   * @return A boolean value indicating whether the given data type can be
   *         imported.
   */
  @Override
  protected final boolean canImport(DataFlavor flavor)
  {
    // Only a single patch or a multi-patch selection can be dropped here.
    return (flavor.equals(Fc300Patch.FLAVOR) || flavor
        .equals(PatchSelection.FLAVOR));
  }

  /**
   * Accessor method to allow for the creation of a MidiEvent object for the
   * items selected within the ObjectTable associated with this TransferHandler.
   * 
   * @return A MidiEvent containing the essential information to be converted
   *         to a TreePath.
   */
  @Override
  protected final MidiEvent getTransferData()
  {
    MidiEvent object = null;

    // Tables other than patch tables return null, so they offer nothing to transfer.
    if (((PatchTableModel)this.table.model).getTableType() ==
        SynthTableType.PATCH_TABLE)
    {
      // With one row selected, the live patch object is transferred. Otherwise a PatchSelection of
      // the selected indices is built, which is empty when no row is selected.
      if (this.table.getSelectedRowCount() == 1)
        object = this.table.controller.getPatches().
            getPatch(this.table.getSelectedRow());
      else
        object = new PatchSelection(this.table.controller, this.table.getSelectedRows());
    }

    return object;
  }

  /**
   * Takes the moved rows away after a move.
   * 
   * @param action
   *          The undo name of the edit.
   */
  @Override
  protected final void removeSource(String action)
  {
    // DeleteAction takes the selected rows away under the given undo name.
    new DeleteAction(this.table, action).actionPerformed(null);
  }
}
