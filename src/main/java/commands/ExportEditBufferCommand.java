/*
 * Sends a single patch event to the controller's edit buffer: redo starts an EditBufferTask, which
 * calls transmit, and undo does nothing. Transmit wraps the send in a session and reports any
 * failure both to the error log and in a dialog.
 */
package commands;

import app.patch.Fc300Patch;
import common.ErrorLog;
import common.MainFrame;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;
import common.synth.SynthConfig;
import common.synth.events.Session;
import valsaTra.Fc300Controller;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class ExportEditBufferCommand extends UndoableEdit {
	private Component parentComponent;

	final void transmit() {
    Fc300Controller controller = (Fc300Controller)this
        .events[0]
        .getFrameState();

    if (SynthConfig.debugEnabled) {
        ErrorLog.log(new StringBuilder().insert(0, "Transmitting to Edit Buffer ").append(this.events[0].getDisplayName())
            .append(" ").append(this.events[0].getDescription())
            .toString());
      }

    // The outer catch covers a failing Session.begin and the inner one covers the send itself, so
    // both routes give the same log entry and dialog.
    try {
        Session.begin();

        try {
            // Events that are not Fc300Patch still open and close a session but send nothing.
            if (this.events[0] instanceof Fc300Patch)
              Fc300Controller
                  .transmitPatch((Fc300Patch)this.events[0]);
      } catch (Exception innerException) {
          ErrorLog.logError((new StringBuilder()).append("Application Error ").append(innerException.getClass().getName())
              .append(": ")
              .toString(),
              innerException);
          JOptionPane.showMessageDialog(this.parentComponent, innerException.getClass().getName() + ": " + innerException.getMessage(), MainFrame.getApplicationName() + " Error", JOptionPane.ERROR_MESSAGE);
        }
    } catch (Exception outerException) {
        ErrorLog.logError((new StringBuilder()).append("Application Error ").append(outerException.getClass().getName())
            .append(": ")
            .toString(),
            outerException);
        JOptionPane.showMessageDialog(this.parentComponent, outerException.getClass().getName() + ": " + outerException.getMessage(), MainFrame.getApplicationName() + " Error", JOptionPane.ERROR_MESSAGE);
      } finally {
        // Ends the session even when begin or the send threw.
        Session.end();
      }
  }

	@Override
	public final void redo() {
		(new EditBufferTask(this)).start();
	}

	@Override
	public final void undo() {
	}

	public ExportEditBufferCommand(Component parent, MidiEvent event) {
		super();
		this.parentComponent = parent;
		// Exactly one event is held, so transmit only ever reads index zero.
		this.events = new MidiEvent[1];
		this.events[0] = event;
		this.label = (new StringBuilder()).append("import ").append(event.getDisplayName()).append(" from Controller Edit Buffer")
			.toString();
	}
}
