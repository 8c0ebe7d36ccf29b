package common.synth;

import common.edit.CompoundEdit;
import common.edit.UndoableEdit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action on the rows selected in a synth table: actionPerformed hands them to perform as one
 * record, and execute runs an edit and posts it for undo. It also runs with a null event, as the
 * transfer handler calls it.
 */
public abstract class TableAction extends AbstractAction {

	/**
	 * The document the table shows.
	 */
	protected final SynthFrameState document;

	/**
	 * Undo name for the edit, when the action gives one.
	 */
	protected String editLabel;

	private final SynthTable table;

	protected TableAction(SynthTable table) {
		this.table = table;
		this.document = table.model.state;
	}

	protected TableAction(SynthTable table, String title) {
		super(title);
		this.table = table;
		this.document = table.model.state;
	}

	public void actionPerformed(ActionEvent event) {
		int[] rows = table.getSelectedRows();
		MidiEventCollection collection = getPatchCollection();
		if (rows.length == 0 || collection == null) {
			return;
		}
		perform(new MidiRecord(collection.getChild(rows[0]).getTypeName(), collection, rows));
	}

	protected abstract void perform(MidiRecord record);

	/**
	 * The collection the table's rows are the children of.
	 */
	protected abstract MidiEventCollection getPatchCollection();

	protected void execute(UndoableEdit edit) {
		edit.redo();
		table.editSupport.postEdit(CompoundEdit.named(editLabel, edit));
	}
}
