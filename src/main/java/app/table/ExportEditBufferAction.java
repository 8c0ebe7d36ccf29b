package app.table;

import common.synth.MidiRecord;

/**
 * Export Data to FC300 Edit Buffer: sends the selected row's patch to the device's edit buffer.
 */
public final class ExportEditBufferAction extends AbstractTableAction {

	private ObjectTable table;

	ExportEditBufferAction(ObjectTable table) {
		super(table);
		this.table = table;
	}

	@Override
	protected final void perform(MidiRecord record) {
		table.exportEditBuffer(record.getTarget());
	}
}
