/*
 * Removes the target node through a RemoveEdit under the edit lock, then clears the selection. The
 * named constructor also sets the undo label.
 */
package app.table;

import common.edit.RemoveEdit;
import common.synth.MidiRecord;
import common.synth.TreeAction;

import app.patch.PatchMessage;
import app.patch.pedal.ControlPedalMessageString;

public final class RemoveAction extends TreeAction {

	private PatchTree tree;
	
	RemoveAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}
	
	RemoveAction(PatchTree tree, String name) {
		super(tree, name);
		editLabel = name;
		this.tree = tree;
	}
	
	@Override
	protected final void execute(MidiRecord record) {
		editLock.setLocked(true);
		// Patch messages and control pedal message strings get the edit with false; every other
		// node uses the one-argument form.
		if ((record.getTarget() instanceof PatchMessage) || 
			(record.getTarget() instanceof ControlPedalMessageString)) {
			apply(new RemoveEdit(record, false));
		} else {
			apply(new RemoveEdit(record));
		}
		tree.clearSelection();
	}

}
