/*
 * Appends a batch of new control pedal message events to a target event as one undoable step: redo
 * adds them and informs the target's frame state, and undo drops that many from the end.
 */
package commands;

import app.patch.pedal.ControlPedalMessageString;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;

public final class AddControlPedalCommand extends UndoableEdit {
@Override
public final void redo() {
     for(int index = 0; index < this.events.length; index++)
       this.synth.add(this.events[index]);

     this.synth.flush();
     this.synth.getFrameState().addEvents(this.events);
     this.synth.getFrameState().update(this.synth);
 }

 @Override
 public final void undo() {
     // Removes from the tail rather than by identity, so it relies on the added events still being
     // the last children of the target.
     for(int index = this.events.length - 1; index >= 0; index--)
       this.synth.remove(this.synth.size() - 1);

     this.synth.flush();
     this.synth.getFrameState().removeEvents(this.events);
     this.synth.getFrameState().update(this.synth);
 }

 public AddControlPedalCommand(MidiEvent target, int count) {
     super();
     this.synth = target;
     this.events = new MidiEvent[count];

     for(int index = 0; index < this.events.length; index++)
       this.events[index] = new ControlPedalMessageString();

     this.label = "add Control Pedal Message";
     if (this.events.length > 1)
       this.label = this.label + "s";

 }
}
