package app.table;

import commands.ReceiveEditBufferCommand;
import common.synth.MidiRecord;
import common.synth.TreeAction;

/**
 * Import from FC300 Edit Buffer: reads the patch in the device's edit buffer into the selected
 * patch's place, as an undoable step.
 */
public final class ImportBufferAction extends TreeAction {

	private PatchTree tree;

	ImportBufferAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}

	@Override
	protected final void execute(MidiRecord record) {
		apply(new ReceiveEditBufferCommand(tree.getParent(), record.getTarget()));
	}

}
