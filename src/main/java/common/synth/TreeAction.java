package common.synth;

import common.edit.CompoundEdit;
import common.edit.UndoableEdit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.tree.TreePath;

/**
 * An action on the nodes selected in a synth tree: actionPerformed hands them to execute as one
 * record, and apply runs an edit and posts it for undo. It also runs with a null event, as the
 * transfer handler calls it.
 */
public abstract class TreeAction extends AbstractAction {

	/**
	 * Taken by actions whose edit moves nodes; while it is held the action ignores further
	 * events, and apply gives it back.
	 */
	protected final EditLock editLock = new EditLock();

	/**
	 * Modifier keys held when the action was fired.
	 */
	protected int modifiers;

	/**
	 * Undo name for the edit, when the action gives one.
	 */
	protected String editLabel;

	private final SynthTreeBase tree;

	protected TreeAction(SynthTreeBase tree) {
		this.tree = tree;
	}

	protected TreeAction(SynthTreeBase tree, String name) {
		super(name);
		this.tree = tree;
	}

	public void actionPerformed(ActionEvent event) {
		TreePath[] paths = tree.getSelectionPaths();
		if (paths == null || editLock.isLocked()) {
			return;
		}
		modifiers = event == null ? 0 : event.getModifiers();
		execute(new MidiRecord(((MidiEvent) paths[0].getLastPathComponent()).getTypeName(), paths));
	}

	protected abstract void execute(MidiRecord record);

	protected void apply(UndoableEdit edit) {
		try {
			edit.redo();
			tree.undoSupport.postEdit(CompoundEdit.named(editLabel, edit));
		} finally {
			editLock.setLocked(false);
		}
	}

	/**
	 * The lock an action takes while its edit runs.
	 */
	protected static final class EditLock {

		private boolean locked;

		public void setLocked(boolean locked) {
			this.locked = locked;
		}

		boolean isLocked() {
			return locked;
		}
	}
}
