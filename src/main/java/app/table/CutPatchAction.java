package app.table;

import common.edit.CutEdit;
import common.synth.MidiRecord;

/**
 * Object that encapsulates cut operation on selected items within a table.
 */
public final class CutPatchAction
    extends AbstractTableAction
{
  /** The table on which the cut operation has been requested. */
  private ObjectTable table;

  /**
   * Constructor for this class.
   * 
   * @param table
   *          The table to/from which the cut operation is to occur.
   */
  CutPatchAction(ObjectTable table)
  {
    super(table);
    this.table = table;
  }

  /**
   * This method performs the actual cut operation on the selected set of
   * items contained within the table.
   *
   * @param midiData
   *          A MidiRecord representing all the currently selected items within
   *          the table.
   */
  @Override
  protected final void perform(MidiRecord midiData)
  {
    // The document is marked modified before the cut command runs.
    document.setModified(true);

    execute(new CutEdit(midiData));
    // The selection is cleared after the cut so it does not point at the rows that were removed.
    this.table.clearSelection();
  }
}
