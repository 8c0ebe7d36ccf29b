package common.edit;

import common.synth.MidiEvent;
import common.synth.MidiRecord;

/**
 * Delete: takes the selected nodes away. Nodes with fixed slots (the default) are reset where
 * they are; list items (keepSlots false) are removed from their list.
 */
public class RemoveEdit extends ChildListEdit {

	private final boolean keepSlots;

	public RemoveEdit(MidiRecord record) {
		this(record, true);
	}

	public RemoveEdit(MidiRecord record, boolean keepSlots) {
		this.synth = record;
		this.keepSlots = keepSlots;
		this.label = "delete " + record.getTypeName();
	}

	@Override
	void plan() {
		MidiEvent[] items = ChildLists.items(synth);
		for (int index = 0; index < items.length; index++) {
			lists.takeAway(items[index], keepSlots);
		}
	}
}
