package app.table;

import commands.ReceiveEditBufferCommand;
import common.synth.MidiRecord;

/**
 * Import Data from FC300 Edit Buffer: reads the patch in the device's edit buffer into the
 * selected row's place, as an undoable step.
 */
public final class ImportFromFc300Action extends AbstractTableAction {

	private ObjectTable table;

	ImportFromFc300Action(ObjectTable table) {
		super(table);
		this.table = table;
	}

	@Override
	protected final void perform(MidiRecord record) {
		execute(new ReceiveEditBufferCommand(table.getParent(), record.getTarget()));
	}
}
