package common.edit;

import common.synth.MidiEvent;

/**
 * Moves a node, or the nodes of a selection, onto the target: copies them there as CopyEdit does,
 * then takes the sources away. A source with a fixed slot (a patch, a pedal, a switch) is reset in
 * its slot unless the copies landed there; a list item is removed from its list; a collection is
 * emptied.
 */
public class MoveEdit extends CopyEdit {

	public MoveEdit(MidiEvent source, MidiEvent target) {
		super(source, target);
		this.label = "move " + source.getTypeName();
	}

	@Override
	void plan() {
		super.plan();
		MidiEvent[] items = ChildLists.items(synth);
		for (int index = 0; index < items.length; index++) {
			lists.takeAway(items[index], ChildLists.isSlot(items[index]));
		}
	}
}
