package commands;

import app.expression.ExpressionPedal;
import app.expression.ExpressionPedalCollection;
import app.expression.ExpressionPedalSwitch;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;

public final class UpdateExpressionPedalSwitchesCommand extends UndoableEdit {
	private ExpressionPedalCollection secondSynth;
	private ExpressionPedalCollection firstSynth;
	private ExpressionPedalSwitch[] firstSwitches;
	private ExpressionPedalCollection secondSynthInput;
	private ExpressionPedalSwitch[] secondSwitches;

	@Override
	public final void redo() {
    // Only positions 0 and 1 hold a switch. A pedal whose index no longer matches its position
    // takes the first collection's saved switch for that index, gets a new switch if its index is
    // 2 or above, or is emptied when it sits at position 2 or above.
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
    boolean sameCollection = this.firstSynth == this.secondSynthInput;
    // The loop is bounded by the first collection's size but also indexes the second, which must
    // be at least as large. Positions from 2 up are left empty.
    for (int index = 0; index < this.firstSynth.size(); ++index) {
        MidiEvent firstPedal = this.firstSynth.getPedal(index);
        MidiEvent secondPedal = this.secondSynthInput.getPedal(index);
        firstPedal.clear();
        secondPedal.clear();
        if (index < 2) {
            firstPedal.add(this.firstSwitches[index]);
            firstPedal.flush();
            if (!sameCollection) {
                secondPedal.add(this.secondSwitches[index]);
                secondPedal.flush();
            }
          }
      }

   this.synth.getFrameState().refreshAll(this.synth.getRow(), this.synth.getColumn());
    this.secondSynth.getFrameState().refreshAll(this.secondSynth.getRow(), this.synth.getColumn());
  }

	public UpdateExpressionPedalSwitchesCommand(ExpressionPedalCollection first, ExpressionPedalCollection second) {
		super();
		this.firstSynth = first;
		// Only pedals 0 and 1 are captured, so both collections need at least two pedals.
		this.firstSwitches = new ExpressionPedalSwitch[2];
		this.firstSwitches[0] = first.getPedal(0).getSwitch();
		this.firstSwitches[1] = first.getPedal(1).getSwitch();
		this.secondSynthInput = second;
		this.secondSwitches = new ExpressionPedalSwitch[2];
		this.secondSwitches[0] = second.getPedal(0).getSwitch();
		this.secondSwitches[1] = second.getPedal(1).getSwitch();
		this.synth = first;
		this.secondSynth = second;
		this.label = "update expression pedal switches";
	}
}
