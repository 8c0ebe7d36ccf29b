package app.paste;

import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import app.selection.PatchSelection;
import common.DocumentFrame;
import common.MainFrame;
import common.PasteClipboard;
import common.edit.CompoundEdit;
import common.edit.CopyEdit;
import common.edit.MoveEdit;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;
import common.synth.MidiRecord;
import common.synth.SynthConfig;
import valsaTra.Fc300Controller;

import javax.swing.JOptionPane;
import javax.swing.TransferHandler;

/**
 * Helper for Edit functionality.
 */
public class EditHelper
{
	/**
	 * Pastes whose source is the same factory, or with the duplicate check turned off, never
	 * prompt. Otherwise a prompt appears only when the patch already exists in the destination.
	 * Closing the dialog counts as No.
	 */
	protected static boolean confirmOverwrite(DocumentFrame frame, PatchCollection collection, Fc300Patch patch)
	{
		if (!SynthConfig.checkDuplicates || PasteClipboard.isSourceFactory(collection.getFactory())) return true;
		if (!collection.contains(patch)) return true;

		switch (JOptionPane.showConfirmDialog(
			frame,
			"\"" + patch.toString() + "\" already exists in the destination file. Continue?",
			MainFrame.getAppTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE))
		{
			case JOptionPane.YES_OPTION:
				return true;

			case JOptionPane.NO_OPTION:
				return false;

			default:
				return false;
		}
	}

	/**
	 * One prompt covers the whole selection, and the answer for the first duplicate found is
	 * returned. An empty selection or one without duplicates returns true without asking.
	 */
	protected static boolean confirmOverwriteAll(DocumentFrame frame, PatchCollection collection, PatchSelection selection)
	{
		if (!SynthConfig.checkDuplicates || PasteClipboard.isSourceFactory(collection.getFactory())) return true;

		for (int i = 0; i < selection.size(); i++)
		{
			if (collection.contains(selection.get(i)))
			{
				switch (JOptionPane.showConfirmDialog(
					frame,
					"At least one " + selection.getFirst().getTypeName() + " already exists in the destination file. Continue?",
					MainFrame.getAppTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE))
				{
					case JOptionPane.YES_OPTION:
						return true;

					case JOptionPane.NO_OPTION:
						return false;

					default:
						return false;
				}
			}
		}
		return true;
	}

	protected static String describePaste(int action)
	{
		// The label is "move " or "copy " while dragging and "paste " otherwise, followed by the
		// clipboard object's type name.
		String copyOrPaste = PasteClipboard.isDragging() ? (action == TransferHandler.MOVE ? "move " : "copy ") : "paste ";
		return copyOrPaste + ((MidiEvent) PasteClipboard.getContents()).getTypeName();
	}

	// Dropping to a lesser position cause is problems,
	// because item to be dropped could overlap dropping location
	protected static boolean canDrop(Fc300Controller factory, MidiRecord pasteCollection,
									 MidiEvent targetSrc, int maxPosition, int action)
	{
		// Overlap checks apply only when source and target share the factory and the owner.
		if (PasteClipboard.isSourceFactory(factory) &&
			pasteCollection.get(0).getOwner() == targetSrc.getOwner())
		{
			// nothing to drop - it is this
			if (targetSrc.getPosition() >= pasteCollection.getStart()
				&& targetSrc.getPosition() <= pasteCollection.getEnd())
				return false;

				// moving allowed once the target is outside the source and the range fits
			else if (action == TransferHandler.MOVE)
				return targetSrc.getPosition() + pasteCollection.size() <= maxPosition;
				// copy not allowed if target is before source and would overlap it
			else if (targetSrc.getPosition() < pasteCollection.getStart()
					 && targetSrc.getPosition() + pasteCollection.size() > pasteCollection.getStart())
				return false;
		}
		// The pasted range must fit: with size 3 and maxPosition 64, target 62 is rejected (65 >
		// 64) and target 61 is accepted.
		if (targetSrc.getPosition() + pasteCollection.size() > maxPosition)
			return false;
		return true;
	}

	protected static void addMoveEdit(int action, MidiEvent toMove, MidiEvent target, CompoundEdit compoundEdit)
	{
		// The edit is applied through redo before it is added, so the compound edit holds only
		// edits that have already been applied.
		UndoableEdit edit = action == TransferHandler.MOVE ?
							new MoveEdit(toMove, target) :
							new CopyEdit(toMove, target);
		edit.redo();
		compoundEdit.addEdit(edit);
	}

	protected static void addMoveRangeEdit(int action, MidiRecord toMove, MidiEvent target, CompoundEdit compoundEdit)
	{
		UndoableEdit edit = action == TransferHandler.MOVE ?
							new MoveEdit(toMove, target) :
							new CopyEdit(toMove, target);
		edit.redo();
		compoundEdit.addEdit(edit);
	}
}
