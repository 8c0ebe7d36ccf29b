/*
 * Turns a list of received sysex messages into patches on a target controller. When the target
 * differs from the event's own controller, it then copies the target's patch list onto that
 * controller. Undo puts each stored event back at its position in its owner and has its frame
 * state replace it with itself.
 */
package commands;

import app.patch.Fc300Patch;
import fc.sysex.SysexMessageReader;
import fc.sysex.MessageType;
import common.ErrorLog;
import common.edit.CopyCommand;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;
import valsaTra.Fc300Controller;
import app.patch2.BaseSysex;
import app.patch2.Parameter;
import app.patch2.SysexTester;

import java.awt.Component;
import java.util.Iterator;
import java.util.Vector;

public final class ImportSynthMemoryCommand extends UndoableEdit {

	private Component parentComponent;
	private Fc300Controller targetSynth;
	private Vector receivedMessages;

	@Override
	public final void redo() {
		Fc300Controller sourceSynth = (Fc300Controller)this.events[0].getFrameState();
		Vector patchData = new Vector();
		Iterator iterator = this.receivedMessages.iterator();

		// Order matters here. Area 13 messages accumulate, an INITIALISE_PATCH starts a fresh
		// batch, and a WRITE_PATCH builds a patch from the batch so far. For example, INIT, A, B,
		// then WRITE with 5 at byte 12 inserts patch 5 built from A and B. Other message types are
		// ignored.
		while(iterator.hasNext()) {
			BaseSysex message = (BaseSysex)iterator.next();
			Fc300Patch patch;
			int messageType = SysexMessageReader.typeOf(message);
			if (messageType == MessageType.AREA_10) {
				if (message.getAddress() == Parameter.INITIALISE_PATCH) {
					patchData = new Vector();
				} else if (message.getAddress() == Parameter.WRITE_PATCH) {
					byte patchNumber = message.getMessage()[12];
					(patch = new Fc300Patch(this.targetSynth, patchNumber)).handleMessages(patchData);
					this.targetSynth.getPatches().insert(patch, patchNumber);
				}
			} else if (messageType == MessageType.AREA_13) {
				patchData.add(message);
			}
		}

		try {
			// Waits before and after the refresh. A failure here is only logged, so the copy to
			// the source controller below still runs.
			SysexTester.waitFor(200);
			this.targetSynth.refresh(this.targetSynth.getPatches().getRow(), this.targetSynth.getPatches().getColumn());
			SysexTester.waitFor(200);
		} catch (Exception e) {
			ErrorLog.logError("Application Error", e);
		}

		if (this.targetSynth != null && this.targetSynth != sourceSynth) {
			(new CopyCommand(this.targetSynth.getPatches(), sourceSynth.getPatches())).redo();
		}

		if (this.targetSynth != null && this.targetSynth != sourceSynth) {
			this.targetSynth.refreshPatches();
		}
		
	}

	@Override
	public final void undo() {
	  for (int index = 0; index < this.events.length; ++index) {
		      this.events[index].getOwner().insert(this.events[index], this.events[index].getPosition());
		      this.events[index].getFrameState().replace(this.events[index], this.events[index]);
		   }
	}

	public ImportSynthMemoryCommand(Component parent, Fc300Controller target, MidiEvent[] events, Vector messages) {
		super();
		this.parentComponent = parent;
		this.events = events;
		this.targetSynth = target;
		this.receivedMessages = messages;
		this.label = (new StringBuilder()).append("import ").append(events[0].getDisplayName()).append("s from Synth Memory").toString();
	}
}
