/*
 * Wraps the transfer of one controller's patches into another as a single named compound edit and
 * posts it to the given undo support, so undo reverts the whole paste or drag in one step.
 */
package app.paste;

import common.PasteClipboard;
import common.edit.CompoundEdit;
import valsaTra.Fc300Controller;

import javax.swing.TransferHandler;
import javax.swing.undo.UndoableEditSupport;

public final class PasteEdits
{
	//----------------------------
	public static void postPasteEdit(int action, Fc300Controller source, Fc300Controller target, UndoableEditSupport editSupport)
	{
		String key = "paste Synth";
		// A plain paste (no drag in progress) is always run as COPY, whatever action was passed
		// in; only drags keep MOVE.
		if (PasteClipboard.isDragging()) key = (action == TransferHandler.MOVE ? "move Synth" : "copy Synth");
		else action = TransferHandler.COPY;

		CompoundEdit compoundEdit = new CompoundEdit(key);

		// With no patches on either side the compound edit is still ended and posted, just without
		// a sub-edit.
		if (target.hasPatches() && source.hasPatches())
			PasteHandler.addMoveEdit(action, source.getPatches(), target.getPatches(), compoundEdit);

		compoundEdit.end();
		editSupport.postEdit(compoundEdit);
	}
}
