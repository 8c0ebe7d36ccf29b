package common.edit;

import common.synth.MidiEvent;

/**
 * Takes away the original of a converted drag move, once its converted copy is in place: a node
 * with a fixed slot is reset, a list item removed (for a selection, each of its nodes).
 */
public class RemoveSourceEdit extends ChildListEdit {

	public RemoveSourceEdit(MidiEvent source) {
		this.synth = source;
		this.label = "move " + source.getTypeName();
	}

	@Override
	void plan() {
		MidiEvent[] items = ChildLists.items(synth);
		for (int index = 0; index < items.length; index++) {
			lists.takeAway(items[index], ChildLists.isSlot(items[index]));
		}
	}
}
