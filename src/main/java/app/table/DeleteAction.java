/*
 * Table action that deletes a collection: it marks the document modified, runs a RemoveEdit
 * through the inherited execute, then clears the table's selection.
 */
package app.table;

import common.edit.RemoveEdit;
import common.synth.MidiRecord;

//===============================================================================
public final class DeleteAction extends AbstractTableAction
{
	private ObjectTable table;

	//===============================================================================
	DeleteAction(ObjectTable table)
	{
		super(table);
		this.table = table;
	}

	//===============================================================================
	DeleteAction(ObjectTable table, String name)
	{
		super(table, name);
		// Besides handing the name to the superclass, this constructor also stores it as
		// editLabel; the one-argument constructor leaves editLabel untouched.
		editLabel = name;
		this.table = table;
	}

	//===============================================================================
	@Override
	protected final void perform(MidiRecord collection)
	{
		document.setModified(true);
		execute(new RemoveEdit(collection));
		table.clearSelection();
	}
}
