package common.synth;

import common.edit.RenameEdit;

import javax.swing.table.AbstractTableModel;
import javax.swing.undo.UndoableEditSupport;

/**
 * Table model over one document. Names edited in the table are changed through an undoable
 * edit; the document calls refresh after every change.
 */
public abstract class SynthTableModel extends AbstractTableModel {

	protected final SynthFrameState state;

	protected final UndoableEditSupport undoSupport;

	protected SynthTableModel(SynthFrameState state, UndoableEditSupport undoSupport) {
		this.state = state;
		this.undoSupport = undoSupport;
	}

	public abstract SynthTableType getTableType();

	public abstract void setTableType(SynthTableType tableType);

	/**
	 * The first row after start whose name matches the find settings, or -1.
	 */
	public abstract int findNextMatch(int start);

	public abstract MidiEvent getObjectAt(int row);

	protected void renameObject(int row, String name) {
		RenameEdit edit = new RenameEdit(getObjectAt(row), name);
		edit.redo();
		undoSupport.postEdit(edit);
	}

	public void refresh() {
		fireTableDataChanged();
	}
}
