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
		// Restores the indices captured at construction. The collection must not have grown since
		// then, or the captured array runs out.
		for (int index = 0; index < this.firstSynth.size(); ++index)
			this.firstSynth.getPedal(index).setPedal(this.firstOldIndices[index]);

		this.firstSynth.flush();
		this.synth.getFrameState().refresh(this.synth.getRow(), this.synth.getColumn());
		// When both arguments are the same collection, its pedals are renumbered and refreshed
		// only once.
		if (this.firstSynth != this.secondSynthInput) {
			for (int index = 0; index < this.secondSynthInput.size(); ++index)
				this.secondSynthInput.getPedal(index).setPedal(this.secondOldIndices[index]);

			this.secondSynthInput.flush();
			this.secondSynth.getFrameState().refresh(this.synth.getRow(), this.synth.getColumn());
		}

	}

	// Reapplies the indices captured at construction.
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
