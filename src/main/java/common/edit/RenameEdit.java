package common.edit;

import common.synth.MidiEvent;

import java.util.List;

/**
 * Rename: puts a copy of the patch with the new name, cut to the 12 characters a patch name
 * holds, in its slot, so a patch taken by Copy before keeps its old name.
 */
public class RenameEdit extends ChildListEdit {

	private static final int MAX_LENGTH = 12;

	private final String name;

	public RenameEdit(MidiEvent event, String name) {
		this.synth = event;
		this.name = name.length() > MAX_LENGTH ? name.substring(0, MAX_LENGTH) : name;
		this.label = "rename " + event.getDisplayName();
	}

	@Override
	void plan() {
		List<MidiEvent> list = lists.of(synth.getParent());
		MidiEvent renamed = (MidiEvent) synth.clone();
		renamed.setPatchName(name);
		list.set(ChildLists.find(list, synth), renamed);
	}
}
