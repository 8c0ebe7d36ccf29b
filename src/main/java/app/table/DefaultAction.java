package app.table;

import common.synth.MidiRecord;
import common.synth.TreeAction;

import javax.swing.tree.TreePath;

/**
 * The action of Enter and of a double click: opens the selected node, or closes it when it is
 * open.
 */
public final class DefaultAction extends TreeAction {

	private PatchTree tree;

	DefaultAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}

	@Override
	protected final void execute(MidiRecord record) {
		TreePath path = tree.getLeadSelectionPath();
		if (tree.isExpanded(path)) {
			tree.collapsePath(path);
		} else {
			tree.expandPath(path);
		}
	}

}
