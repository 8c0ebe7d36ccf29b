package common.edit;

/**
 * Several edits undone and redone as one step under one name. It is not significant while it
 * holds no edit, so an empty one need not be posted.
 */
public class CompoundEdit extends javax.swing.undo.CompoundEdit {

	private final String label;

	public CompoundEdit(String label) {
		this.label = label;
	}

	/**
	 * The flag tells a paste onto one object from a paste into a message list; it changes nothing
	 * here.
	 */
	public CompoundEdit(String label, boolean single) {
		this(label);
	}

	/**
	 * The edit as one step under the label, or the edit itself when there is no label.
	 */
	public static javax.swing.undo.UndoableEdit named(String label, javax.swing.undo.UndoableEdit edit) {
		if (label == null) {
			return edit;
		}
		CompoundEdit compoundEdit = new CompoundEdit(label);
		compoundEdit.addEdit(edit);
		compoundEdit.end();
		return compoundEdit;
	}

	@Override
	public String getPresentationName() {
		return label;
	}

	@Override
	public String getUndoPresentationName() {
		return javax.swing.UIManager.getString("AbstractUndoableEdit.undoText") + " " + label;
	}

	@Override
	public String getRedoPresentationName() {
		return javax.swing.UIManager.getString("AbstractUndoableEdit.redoText") + " " + label;
	}
}
