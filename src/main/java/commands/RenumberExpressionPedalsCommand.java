package commands;

import app.expression.ExpressionPedalCollection;
import common.edit.UndoableEdit;

public final class RenumberExpressionPedalsCommand extends UndoableEdit {
	private ExpressionPedalCollection secondSynth;
	private int[] firstOldIndices;
	private int[] secondOldIndices;
	private ExpressionPedalCollection firstSynth;
	private ExpressionPedalCollection secondSynthInput;

	@Override
	public final void redo() {
		// Writes the stored indices and keeps the ones they replace, so the next call (undo or
		// redo) puts those back. The collection must not have grown since construction.
		int[] firstReplaced = this.firstSynth.getPedalIndices();
		for (int index = 0; index < this.firstSynth.size(); ++index)
			this.firstSynth.getPedal(index).setPedal(this.firstOldIndices[index]);

		this.firstOldIndices = firstReplaced;
		this.firstSynth.flush();
		this.synth.getFrameState().refresh(this.synth.getRow(), this.synth.getColumn());
		// When both arguments are the same collection, its pedals are renumbered and refreshed
		// only once.
		if (this.firstSynth != this.secondSynthInput) {
			int[] secondReplaced = this.secondSynthInput.getPedalIndices();
			for (int index = 0; index < this.secondSynthInput.size(); ++index)
				this.secondSynthInput.getPedal(index).setPedal(this.secondOldIndices[index]);

			this.secondOldIndices = secondReplaced;
			this.secondSynthInput.flush();
			this.secondSynth.getFrameState().refresh(this.secondSynth.getRow(), this.secondSynth.getColumn());
		}

	}

	// Puts back the indices the last redo replaced.
	@Override
	public final void undo() {
		this.redo();
	}

	public RenumberExpressionPedalsCommand(ExpressionPedalCollection first, ExpressionPedalCollection second) {
		super();
		this.firstSynth = first;
		this.firstOldIndices = first.getPedalIndices();
		this.secondSynthInput = second;
		this.secondOldIndices = second.getPedalIndices();
		this.synth = first;
		this.secondSynth = second;
		this.label = "renumber expression pedals";
	}
}
