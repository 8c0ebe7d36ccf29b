package commands;

import app.patch.pedal.ControlPedalCollection;
import common.edit.UndoableEdit;

public final class RenumberControlPedalsCommand extends UndoableEdit {
	private ControlPedalCollection secondSynth;
	private int[] firstOldIndices;
	private int[] secondOldIndices;
	private ControlPedalCollection firstSynth;
	private ControlPedalCollection secondSynthInput;

	@Override
	public final void redo() {
		// Writes the stored indices and keeps the ones they replace, so the next call (undo or
		// redo) puts those back. The collection must not have grown since construction.
		int[] firstReplaced = this.firstSynth.getPedalIndexes();
		for (int index = 0; index < this.firstSynth.size(); ++index)
			this.firstSynth.getPedal(index).setPedalIndex(this.firstOldIndices[index]);

		this.firstOldIndices = firstReplaced;
		this.firstSynth.flush();
		this.synth.getFrameState().refresh(this.synth.getRow(), this.synth.getColumn());
		// When both arguments are the same collection, its pedals are renumbered and refreshed
		// only once.
		if (this.firstSynth != this.secondSynthInput) {
			int[] secondReplaced = this.secondSynthInput.getPedalIndexes();
			for (int index = 0; index < this.secondSynthInput.size(); ++index)
				this.secondSynthInput.getPedal(index).setPedalIndex(this.secondOldIndices[index]);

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

	public RenumberControlPedalsCommand(ControlPedalCollection first, ControlPedalCollection second) {
		super();
		this.firstSynth = first;
		this.firstOldIndices = first.getPedalIndexes();
		this.secondSynthInput = second;
		this.secondOldIndices = second.getPedalIndexes();
		this.synth = first;
		this.secondSynth = second;
		this.label = "renumber control pedals";
	}
}
