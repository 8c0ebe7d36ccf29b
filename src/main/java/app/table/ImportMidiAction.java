package app.table;

import common.synth.MidiRecord;

/**
 * Object that encapsulates an import of MIDI data for the selected patches.
 */
public final class ImportMidiAction
   extends AbstractTableAction
{
   /**
    * Package-private so ImportMidiWorker can reach the table through its owner.
    */
   final ObjectTable table;

   ImportMidiAction(ObjectTable table)
   {
      super(table);
      this.table = table;
   }

   @Override
   protected final void perform(MidiRecord midiData)
   {
      // The import runs on a BackgroundWorker parented to the main frame.
      ImportMidiWorker worker = new ImportMidiWorker(this,
                                                     this.table.documentFrame
                                                          .getMainFrame());
      worker.start();
   }
}
