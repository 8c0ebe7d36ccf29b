/*
 * Undoable patch rename. The new name is cut to twelve characters when the edit is built, and the
 * first redo records the old name. Redo and undo then each write a name and let the owning
 * document refresh the node.
 */
package common.edit;

import common.synth.MidiEvent;
import common.synth.SynthFrameState;

/**
 * Rename: gives a patch a new name, cut to the 12 characters a patch name holds.
 */
public class RenameEdit extends UndoableEdit {

	private static final int MAX_LENGTH = 12;

	private final String name;

	private String oldName;

	public RenameEdit(MidiEvent event, String name) {
		this.synth = event;
		this.name = name.length() > MAX_LENGTH ? name.substring(0, MAX_LENGTH) : name;
		this.label = "rename " + event.getDisplayName();
	}

	@Override
	public void redo() {
		if (oldName == null) {
			oldName = synth.getPatchName();
		}
		setName(name);
	}

	@Override
	public void undo() {
		setName(oldName);
	}

	private void setName(String patchName) {
		synth.setPatchName(patchName);
		SynthFrameState state = synth.getFrameState();
		if (state != null) {
			state.update(synth);
		}
	}
}
