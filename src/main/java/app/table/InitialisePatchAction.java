package app.table;

import common.edit.ClearEdit;
import common.synth.MidiRecord;

/**
 * Object that encapsulates initialising the selected patches (Initialise).
 */
public final class InitialisePatchAction
   extends AbstractTableAction
{
   private ObjectTable table;

   InitialisePatchAction(ObjectTable table)
   {
      super(table);
      this.table = table;
   }

   @Override
   protected final void perform ( MidiRecord patchData )
   {
      // The selected record is initialised through execute, wrapped in a ClearEdit.
      execute(new ClearEdit(patchData));
   }
}
