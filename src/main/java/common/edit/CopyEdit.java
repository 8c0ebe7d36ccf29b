package common.edit;

import common.synth.ClearableCollection;
import common.synth.MidiEvent;

import java.util.List;

/**
 * Copies a node, or the nodes of a selection, onto the target: a copy of each replaces the node
 * in the target's slot and the slots after it (a list grows where the copies run past its end).
 * A collection copied onto a collection leaves the target collection in its place and gives it
 * copies of the source's children. The copies are made once.
 */
public class CopyEdit extends ChildListEdit {

	private final MidiEvent target;

	public CopyEdit(MidiEvent source, MidiEvent target) {
		this.synth = source;
		this.target = target;
		this.label = "copy " + source.getTypeName();
	}

	@Override
	void plan() {
		if (synth instanceof ClearableCollection && target instanceof ClearableCollection) {
			List<MidiEvent> children = lists.of(target);
			children.clear();
			for (int index = 0; index < synth.getChildCount(); index++) {
				children.add((MidiEvent) synth.getChild(index).clone());
			}
			return;
		}
		MidiEvent[] items = ChildLists.items(synth);
		List<MidiEvent> slots = lists.of(target.getParent());
		for (int index = 0; index < items.length; index++) {
			MidiEvent copy = (MidiEvent) items[index].clone();
			int slot = target.getPosition() + index;
			if (slot < slots.size()) {
				slots.set(slot, copy);
			}
			else {
				slots.add(copy);
			}
		}
	}
}
