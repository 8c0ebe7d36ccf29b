package app.table;

import commands.ExportControllerMemoryCommand;
import common.synth.MidiEvent;
import common.synth.MidiRecord;
import valsaTra.Fc300Controller;

/**
 * Export Data to FC300: writes the selected rows' patches to the device's memory and into the
 * device document, as the tree's Export Data to FC300 does.
 */
public final class ExportToFc300Action extends AbstractTableAction {

	private ObjectTable table;

	ExportToFc300Action(ObjectTable table) {
		super(table);
		this.table = table;
	}

	@Override
	protected final void perform(MidiRecord record) {
		MidiEvent[] events = new MidiEvent[record.getChildCount()];
		for (int index = 0; index < events.length; index++) {
			events[index] = record.getChild(index);
		}
		Fc300Controller controller = (Fc300Controller) table.frame.getFactory().getCurrentController();
		ExportControllerMemoryCommand command = new ExportControllerMemoryCommand(table.getParent(), controller, events);
		command.redo();
		table.frame.getFactory().updateAll();
		// Posted for undo only when this table's controller is not the device document's.
		if (table.controller != controller && command.isSignificant()) {
			table.editSupport.postEdit(command);
		}
	}
}
