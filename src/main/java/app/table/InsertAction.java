package app.table;

import common.edit.InsertEdit;
import common.synth.MidiRecord;
import common.synth.TreeAction;

import app.patch.PatchMessage;
import app.patch.pedal.ControlPedalMessageString;

public final class InsertAction extends TreeAction {

	private PatchTree tree;
	
	InsertAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}
	
	@Override
	protected final void execute(MidiRecord record) {
		editLock.setLocked(true);
		// Patch messages and control pedal message strings get InsertEdit with false, as in
		// RemoveAction. The selection is cleared afterwards.
		if ((record.getTarget() instanceof PatchMessage) || 
			(record.getTarget() instanceof ControlPedalMessageString)) {
			apply(new InsertEdit(record, false));
		} else {
			apply(new InsertEdit(record));
		}
		tree.clearSelection();
	}

}
