package app.table;

import common.command.SendCommand;
import common.synth.MidiRecord;

/**
 * Object that encapsulates transmitting a selected patch to the FC-300.
 */
public final class PatchSendAction
   extends AbstractTableAction
{
   private ObjectTable table;

   PatchSendAction(ObjectTable table)
   {
      super(table);
      this.table = table;
   }

   @Override
   protected final void perform ( MidiRecord patchData )
   {
      // The selected record is sent through execute, wrapped in a SendCommand.
      execute(new SendCommand(patchData));
   }
}
