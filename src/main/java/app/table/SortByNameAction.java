/*
 * Marks the document modified, then runs a SortEdit over the controller's patches through execute,
 * but only for a patch table. For any other table type, only the modified flag changes.
 */
package app.table;

import common.edit.SortEdit;
import common.synth.MidiRecord;
import common.synth.SynthTableType;

final class SortByNameAction
    extends AbstractTableAction
{
  private ObjectTable table;

  SortByNameAction(ObjectTable table)
  {
    super(table, "sort Voices by Name");
    this.table = table;
  }

  @Override
  protected final void perform(MidiRecord ignored)
  {
    document.setModified(true);

    if (((PatchTableModel) this.table.model).getTableType() ==
        SynthTableType.PATCH_TABLE)
    {
      execute(new SortEdit(this.table.controller.getPatches(),
          0));
    }
  }
}
