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
		// Writes back the indices captured at construction. The collection must not have grown
		// since then, or the captured array runs out.
		for (int index = 0; index < this.firstSynth.size(); ++index)
			this.firstSynth.getPedal(index).setPedalIndex(this.firstOldIndices[index]);

		this.firstSynth.flush();
		this.synth.getFrameState().refresh(this.synth.getRow(), this.synth.getColumn());
		// When both arguments are the same collection, its pedals are renumbered and refreshed
		// only once.
		if (this.firstSynth != this.secondSynthInput) {
			for (int index = 0; index < this.secondSynthInput.size(); ++index)
				this.secondSynthInput.getPedal(index).setPedalIndex(this.secondOldIndices[index]);

			this.secondSynthInput.flush();
			this.secondSynth.getFrameState().refresh(this.synth.getRow(), this.synth.getColumn());
		}

	}

	// Reapplies the indices captured at construction.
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
