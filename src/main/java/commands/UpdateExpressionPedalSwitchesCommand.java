package commands;

import app.expression.ExpressionPedal;
import app.expression.ExpressionPedalCollection;
import app.expression.ExpressionPedalSwitch;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;

public final class UpdateExpressionPedalSwitchesCommand extends UndoableEdit {
	private ExpressionPedalCollection secondSynth;
	private ExpressionPedalSwitch[] firstSwitches;
	private ExpressionPedalCollection secondSynthInput;
	private MidiEvent[][] replacedSwitches;

	@Override
	public final void redo() {
    // Only positions 0 and 1 hold a switch. A pedal whose index no longer matches its position
    // takes the first collection's saved switch for that index, gets a new switch if its index is
    // 2 or above, or is emptied when it sits at position 2 or above. The switches found before
    // are kept for undo.
    this.replacedSwitches = new MidiEvent[this.secondSynthInput.size()][];
    for (int i = 0; i < this.secondSynthInput.size(); ++i) {
        this.replacedSwitches[i] = childrenOf(this.secondSynthInput.getPedal(i));
    }
    for (int i = 0; i < this.secondSynthInput.size(); ++i) {
        ExpressionPedal expressionPedal;
        int pedalIndex = (expressionPedal = this.secondSynthInput.getPedal(i)).getPedal();
        if (i != pedalIndex) {
            if (i < 2 && pedalIndex < 2)
                expressionPedal.copySwitch(this.firstSwitches[pedalIndex], 0);
         else
			if(i < 2 && pedalIndex >= 2)
            expressionPedal.add(new ExpressionPedalSwitch(expressionPedal, 0));
         else
			if(i >= 2 && expressionPedal.hasContent())
            expressionPedal.clear();
        }
    }

    this.synth.getFrameState().refreshAll(this.synth.getRow(), this.synth.getColumn());
    this.secondSynth.getFrameState().refreshAll(this.secondSynth.getRow(), this.synth.getColumn());
  }

	@Override
	public final void undo() {
    // Gives each pedal of the second collection back the switches redo found on it.
    for (int index = 0; index < this.replacedSwitches.length; ++index) {
        restoreChildren(this.secondSynthInput.getPedal(index), this.replacedSwitches[index]);
    }

   this.synth.getFrameState().refreshAll(this.synth.getRow(), this.synth.getColumn());
    this.secondSynth.getFrameState().refreshAll(this.secondSynth.getRow(), this.synth.getColumn());
  }

	public UpdateExpressionPedalSwitchesCommand(ExpressionPedalCollection first, ExpressionPedalCollection second) {
		super();
		// Only pedals 0 and 1 are captured, so the first collection needs at least two pedals.
		this.firstSwitches = new ExpressionPedalSwitch[2];
		this.firstSwitches[0] = first.getPedal(0).getSwitch();
		this.firstSwitches[1] = first.getPedal(1).getSwitch();
		this.secondSynthInput = second;
		this.synth = first;
		this.secondSynth = second;
		this.label = "update expression pedal switches";
	}
}
