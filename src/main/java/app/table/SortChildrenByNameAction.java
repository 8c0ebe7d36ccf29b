package app.table;

import common.edit.SortEdit;
import common.synth.MidiEvent;
import common.synth.MidiRecord;
import common.synth.TreeAction;

final class SortChildrenByNameAction extends TreeAction {

	private PatchTree tree;
	
	SortChildrenByNameAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}
	
	@Override
	protected final void execute(MidiRecord record) {
		editLock.setLocked(true);
		// Names the undo step; the collection's type name "Patches" gives "sort Patches by Name".
		editLabel = "sort " + record.getTypeName() + " by Name";
		MidiEvent object = record.getTarget();
		// Sorts every child of the target, from 0 up to its child count.
		apply(new SortEdit(object, 0, object.getChildCount(), 0));
	}

}
