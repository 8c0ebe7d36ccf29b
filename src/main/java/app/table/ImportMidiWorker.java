/*
 * Runs as a BackgroundTask that ImportMidiAction starts. execute repaints the owner's table,
 * gathers the patch behind each selected row when the model is a patch table, logs through
 * ErrorLog, and then refreshes both the table model and the main frame display. finish does
 * nothing.
 */
package app.table;

import common.BackgroundTask;
import common.ErrorLog;
import common.MainFrame;
import common.synth.MidiEvent;
import common.synth.SynthTableType;

/**
 * Class that encapsulates the details of the worker thread for the import
 * of the selected patches within an Patch Table.
 *
 * @see BackgroundTask
 */
final class ImportMidiWorker
   extends BackgroundTask
{
   private ImportMidiAction owner;

   ImportMidiWorker(ImportMidiAction owner, MainFrame parent)
   {
      super(parent);
      this.owner = owner;
   }

   @Override
   public final void execute()
   {
      // The table is painted straight away with its own graphics before the rest of the work runs.
      this.owner.table.paintAll(this.owner.table.getGraphics());

      int [] selectedRows = this.owner.table.getSelectedRows();

      MidiEvent [] patches = new MidiEvent [selectedRows.length];
      for (int index = 0; index < selectedRows.length; index++)
      {
         // For any other table type the slot stays null, so the array still holds one entry per
         // selected row.
         if (((PatchTableModel) this.owner.table.model).getTableType() ==
             SynthTableType.PATCH_TABLE)
           patches[index] = this.owner.table.controller.getPatches().getPatch(selectedRows[index]);
      }

      ErrorLog.error("TODO - Import of MIDI Data");

      this.owner.table.model.refresh();

      this.owner.table.documentFrame.getMainFrame().refreshDisplay();
   }

   @Override
   public final void finish()
   {
   }
}
