/*
 * Reads the controller's edit buffer into a patch and inserts it at a given event's position in
 * that controller's patch list, inside a session. Errors inside the read go to the session's batch
 * handler and errors around it go to its plain handler. The session is ended in every case.
 */
package commands;

import app.patch.Fc300Patch;
import common.ErrorLog;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;
import common.synth.SynthConfig;
import common.synth.events.Session;
import valsaTra.Fc300Controller;

import java.awt.Component;

public final class ReceiveEditBufferCommand extends UndoableEdit {

	@Override
	public final void undo() {
		// Reinserts the held event at its position in its owner and has its frame state replace it
		// with itself.
		for (int index = 0; index < this.events.length; ++index) {
			this.events[index].getOwner().insert(this.events[index], this.events[index].getPosition());
			this.events[index].getFrameState().replace(this.events[index], this.events[index]);
		}
	}
  /**
   * Parent component passed to the session error handlers in redo.
   */
  private Component parentComponent;

  @Override
  public final void redo() {
    try {
        if (SynthConfig.debugEnabled) {
          ErrorLog.log((new StringBuilder()).append("Receiving from Edit Buffer ").append(this
              .events[0].getDisplayName())
              .append(" ")
              .append(this.events[0].getDescription())
              .toString());
        }

        Session.begin();
        Fc300Controller fc300Controller = (Fc300Controller)this.events[0].getFrameState();
        MidiEvent patches = fc300Controller.getPatches();
        MidiEvent event = this.events[0];

        try {
            // Only an Fc300Patch leads to the patch read from the edit buffer being inserted at
            // the event's position. Other events just open and close a session.
            if (event instanceof Fc300Patch) {
                Fc300Patch patch = Fc300Controller.readEditBuffer();
                patches.insert(patch, event.getPosition());
                fc300Controller.update(patch);
              }
        } catch (Exception innerException) {
            // The event count passed here is always one, since the constructor holds a single
            // event.
            Session.handleBatchError(parentComponent, innerException, this.events.length);
          }
      } catch (Exception outerException) {
          Session.handleError(parentComponent, outerException);
      } finally {
          Session.end();
      }
  }

	public ReceiveEditBufferCommand(Component parent, MidiEvent event) {
		super();
		this.parentComponent = parent;
		this.events = new MidiEvent[1];
		this.events[0] = event;
		this.label = (new StringBuilder()).append("import ").append(event.getDisplayName()).append(" from Controller Edit Buffer")
			.toString();
	}
}
