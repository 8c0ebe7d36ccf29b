package app.table;

import app.patch.Fc300Patch;
import app.paste.PasteHandler;
import common.BackgroundTask;
import common.MainFrame;
import common.PasteClipboard;
import common.synth.SynthTableType;

import java.awt.datatransfer.Transferable;

/**
 * The paste runs in execute. Afterwards, finish resets the paste clipboard and clears this table's
 * drop indicator.
 */
final class PasteTask extends BackgroundTask
{
	private int action;
	private Transferable transferable;
	private ObjectTable table;

	PasteTask(ObjectTable table, MainFrame frame, int action, Transferable transferable)
	{
		super(frame);
		this.table = table;
		this.action = action;
		this.transferable = transferable;
	}

	@Override
	public final void execute()
	{
		Fc300Patch obj = null;
		// The target patch comes from the current selection, while action is the drop action
		// (COPY for a paste). With no selected row, execute returns before both the paste and the
		// refresh.
		int viewRow = table.getSelectedRow();
		if (((PatchTableModel) table.model).getTableType() == SynthTableType.PATCH_TABLE)
		{
			// no target row selected
			if (viewRow == -1) return;

			obj = table.controller.getPatches().getPatch(viewRow);

			PasteHandler.paste(table.frame, table.controller, action, transferable, obj, table.editSupport);
		}

		table.frame.getMainFrame().refresh();
	}

	@Override
	public final void finish()
	{
		PasteClipboard.reset();
		PasteClipboard.clearDropIndicator(table);
	}
}
