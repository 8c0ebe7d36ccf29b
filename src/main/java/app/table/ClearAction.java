package app.table;

import common.edit.ClearEdit;
import common.synth.MidiRecord;
import common.synth.TreeAction;

/**
 * Clears the target through a single ClearEdit. The two-argument constructor sets the action name,
 * which also names the undo step.
 */
public final class ClearAction extends TreeAction {

	private PatchTree tree;
	
	ClearAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}
	
	ClearAction(PatchTree tree, String name) {
		super(tree, name);
		editLabel = name;
		this.tree = tree;
	}
	
	@Override
	protected final void execute(MidiRecord record) {
		apply(new ClearEdit(record));
	}

}
