package common.edit;

import common.synth.ClearableCollection;
import common.synth.MidiEvent;
import common.synth.MidiRecord;

import java.util.List;

/**
 * Initialise: each selected node is replaced by a default node of its kind in its slot. A
 * collection, or the document itself, keeps its place and is emptied: its list items go, its fixed
 * slots get default nodes.
 */
public class ClearEdit extends ChildListEdit {

	public ClearEdit(MidiRecord record) {
		this.synth = record;
		this.label = "initialise " + record.getTypeName();
	}

	@Override
	void plan() {
		MidiEvent[] items = ChildLists.items(synth);
		for (int index = 0; index < items.length; index++) {
			MidiEvent item = items[index];
			if (item.getParent() == null || item instanceof ClearableCollection) {
				lists.empty(item);
			}
			else {
				List<MidiEvent> list = lists.of(item.getParent());
				int slot = ChildLists.find(list, item);
				if (slot >= 0) {
					list.set(slot, ChildLists.fresh(item));
				}
			}
		}
	}
}
