/*
 * Writes a set of patch events to their own controller's memory. When a second, distinct
 * controller is given, it first copies each patch onto that controller. The constructor records
 * the second controller's patches at the same positions so that undo can copy from them. Undo
 * touches only the second controller and never calls writePatches.
 */
package commands;

import app.patch.Fc300Patch;
import common.edit.CopyCommand;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;
import valsaTra.Fc300Controller;

import java.awt.Component;

public final class ExportControllerMemoryCommand extends UndoableEdit {

	private Component parentComponent;
	private Fc300Controller targetSynth;
	/**
	 * Holds one slot per event. Slots for events that are not Fc300Patch, and all slots when there
	 * is no distinct target, stay null, and undo's instanceof test skips them.
	 */
	private MidiEvent[] replacedPatches;

	@Override
	public final void redo() {
		Fc300Controller sourceSynth = (Fc300Controller)this.events[0].getFrameState();
		if (this.targetSynth != null && this.targetSynth != sourceSynth) {
			for (int index = 0; index < this.events.length; ++index) {
				MidiEvent event;
				if ((event = this.events[index]) instanceof Fc300Patch) {
					(new CopyCommand(event, (this.targetSynth.getPatches().get(event.getPosition())))).redo();
				}
			}

			this.targetSynth.refreshPatches();
		}
		// Runs whether or not a target exists, after the target copy has been refreshed.
		sourceSynth.writePatches(this.parentComponent, this.events);
	}

  @Override
  public final void undo() {
    Fc300Controller sourceSynth = (Fc300Controller)this.events[0].getFrameState();
      
    if (this.targetSynth != null && this.targetSynth != sourceSynth)
        for (int index = 0; index < this.events.length; ++index) {
          MidiEvent saved;
          if((saved = replacedPatches[index]) instanceof Fc300Patch)
              (new CopyCommand(saved, (this.targetSynth.getPatches().get(saved.getPosition())))).redo();
        }
      }

	public ExportControllerMemoryCommand(Component parent, Fc300Controller target, MidiEvent[] events) {
		super();
		this.parentComponent = parent;
		this.events = events;
		this.replacedPatches = new MidiEvent[events.length];
		this.targetSynth = target;
		Fc300Controller sourceSynth = (Fc300Controller)this.events[0].getFrameState();
		MidiEvent event;
		if (target != null && target != sourceSynth) {
			for (int index = 0; index < this.events.length; ++index) {
				if ((event = this.events[index]) instanceof Fc300Patch) {
					this.replacedPatches[index] = target.getPatches().get(event.getPosition());
				}
			}
		}

		this.label = "export " + events[0].getDisplayName() + "s to Controller Memory";
	}
}
