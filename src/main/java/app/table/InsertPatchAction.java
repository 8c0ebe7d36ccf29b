package app.table;

import common.edit.InsertEdit;
import common.synth.MidiRecord;

/**
 * Object that encapsulates the insert operation at the selected items within a table.
 */
public final class InsertPatchAction
    extends AbstractTableAction
{
  /** The table on which the insert operation has been requested. */
  private ObjectTable table;

  /**
   * Constructor for this class.
   * 
   * @param table
   *          The table into which the insert operation is to occur.
   */
  InsertPatchAction(ObjectTable table)
  {
    super(table);
    this.table = table;
  }

  /**
   * This method performs the actual insert operation at the selected set of
   * items contained within the table.
   *
   * @param midiData
   *          A MidiRecord representing all the currently selected items within
   *          the table.
   */
  @Override
  protected final void perform(MidiRecord midiData)
  {
    // The document is marked modified before the insert edit runs.
    document.setModified(true);

    execute(new InsertEdit(midiData));
    // The selection is cleared after the insert so it does not point at the rows that moved.
    this.table.clearSelection();
  }
}
