/*
 * Renames the record's target node with an undoable RenameEdit, once the tree confirms that one
 * node is selected and that this node may be renamed.
 */
package app.table;

import common.LimitedTextField;
import common.edit.RenameEdit;
import common.synth.MidiEvent;
import common.synth.MidiRecord;
import common.synth.TreeAction;

import javax.swing.JOptionPane;

/**
 * Renames the one selected patch: asks for the new name, 12 characters at most.
 */
public final class RenameAction extends TreeAction {

	private PatchTree tree;

	RenameAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}

	@Override
	protected final void execute(MidiRecord record) {
		MidiEvent patch = record.getTarget();
		if (!tree.checkSingleSelection("renaming") || !tree.canRename(patch, true)) {
			return;
		}
		// The field starts with the current name. The edit is applied only on OK, so Cancel or
		// closing the dialog changes nothing.
		LimitedTextField field = new LimitedTextField(12);
		field.setText(patch.getName());
		if (JOptionPane.showConfirmDialog(tree.frame, field, "Rename " + patch.getDisplayName(),
			JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			apply(new RenameEdit(patch, field.getText()));
		}
	}

}
