package commands;

import app.patch.pedal.ControlPedalCollection;
import app.patch.pedal.ControlPedalMessage;
import app.patch.pedal.ControlPedalOffMessages;
import app.patch.pedal.ControlPedalOnMessages;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;

public final class UpdateControlPedalsCommand extends UndoableEdit {
	private ControlPedalCollection secondSynth;
	private ControlPedalOnMessages[] firstOnMessages;
	private ControlPedalOffMessages[] firstOffMessages;
	private ControlPedalCollection secondSynthInput;
	private MidiEvent[][] replacedMessages;

	@Override
	public final void redo() {
		// Only positions 0 and 1 hold on/off messages. A pedal whose index no longer matches its
		// position takes the first collection's saved messages for that index, gets fresh empty
		// ones if its index is 2 or above, or is emptied when it sits at position 2 or above. The
		// messages found before are kept for undo.
		this.replacedMessages = new MidiEvent[this.secondSynthInput.size()][];
		for (int index = 0; index < this.secondSynthInput.size(); ++index)
			this.replacedMessages[index] = childrenOf(this.secondSynthInput.getPedal(index));
		for (int index = 0; index < this.secondSynthInput.size(); ++index) {
			ControlPedalMessage pedal;
			int pedalIndex = (pedal = this.secondSynthInput.getPedal(index)).getPedalIndex();
			if (index != pedalIndex) {
				if (index < 2 && pedalIndex < 2) {
					// For example, the pedal at position 0 with index 1 receives the first
					// collection's slot-1 messages.
					pedal.copyOnMessages(this.firstOnMessages[pedalIndex], 0);
					pedal.copyOffMessages(this.firstOffMessages[pedalIndex], 1);
				} else if (index < 2 && pedalIndex >= 2) {
					pedal.add(new ControlPedalOnMessages(pedal, 0));
					pedal.add(new ControlPedalOffMessages(pedal, (byte)0));
				} else if (index >= 2 && pedal.hasContent()) {
					pedal.clear();
				}
			}
		}

		this.synth.getFrameState().refreshAll(this.synth.getRow(), this.synth.getColumn());
		this.secondSynth.getFrameState().refreshAll(this.secondSynth.getRow(), this.synth.getColumn());
	}

	@Override
	public final void undo() {
    // Gives each pedal of the second collection back the on/off messages redo found on it.
    for (int index = 0; index < this.replacedMessages.length; ++index)
        restoreChildren(this.secondSynthInput.getPedal(index), this.replacedMessages[index]);

    this.synth.getFrameState().refreshAll(this.synth.getRow(), this.synth.getColumn());
    this.secondSynth.getFrameState().refreshAll(this.secondSynth.getRow(), this.synth.getColumn());
}

	public UpdateControlPedalsCommand(ControlPedalCollection first, ControlPedalCollection second) {
		super();
		// Only pedals 0 and 1 are captured, so the first collection needs at least two pedals.
		this.firstOnMessages = new ControlPedalOnMessages[2];
		this.firstOffMessages = new ControlPedalOffMessages[2];
		this.firstOnMessages[0] = first.getPedal(0).getOnCollection();
		this.firstOnMessages[1] = first.getPedal(1).getOnCollection();
		this.firstOffMessages[0] = first.getPedal(0).getOffCollection();
		this.firstOffMessages[1] = first.getPedal(1).getOffCollection();
		this.synth = first;
		this.secondSynthInput = second;
		this.secondSynth = second;
		this.label = "update control pedals";
	}
}
