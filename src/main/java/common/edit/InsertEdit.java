package common.edit;

import common.synth.MidiEvent;
import common.synth.MidiRecord;

import java.util.List;

/**
 * Insert: puts as many default nodes as were selected before the first selected node. In a list
 * (keepSlots false) the list grows. Among fixed slots (the default) the count stays: patches from
 * the first selected one on move down and the last ones drop out of the bank; any other fixed
 * slot (a pedal is one physical pedal) gets a default node in place of each selected one.
 */
public class InsertEdit extends ChildListEdit {

	private final boolean keepSlots;

	public InsertEdit(MidiRecord record) {
		this(record, true);
	}

	public InsertEdit(MidiRecord record, boolean keepSlots) {
		this.synth = record;
		this.keepSlots = keepSlots;
		this.label = "insert " + record.getTypeName();
	}

	@Override
	void plan() {
		MidiEvent[] items = ChildLists.items(synth);
		MidiEvent first = items[0];
		List<MidiEvent> list = lists.of(first.getParent());
		int at = ChildLists.find(list, first);
		if (keepSlots && !first.isPatch()) {
			for (int index = 0; index < items.length; index++) {
				list.set(ChildLists.find(list, items[index]), ChildLists.fresh(items[index]));
			}
			return;
		}
		for (int index = 0; index < items.length; index++) {
			list.add(at, ChildLists.fresh(first));
			if (keepSlots) {
				list.remove(list.size() - 1);
			}
		}
	}
}
