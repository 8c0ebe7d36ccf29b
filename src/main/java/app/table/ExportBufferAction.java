package app.table;

import common.synth.MidiRecord;
import common.synth.TreeAction;

/**
 * Export to FC300 Edit Buffer: sends the selected patch to the device's edit buffer.
 */
public final class ExportBufferAction extends TreeAction {

	private PatchTree tree;

	ExportBufferAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}

	@Override
	protected final void execute(MidiRecord record) {
		tree.exportEditBuffer(record.getTarget());
	}

}
