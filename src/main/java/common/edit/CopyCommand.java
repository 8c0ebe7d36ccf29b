package common.edit;

import common.synth.MidiEvent;

/**
 * A CopyEdit run by other commands: the target is replaced in its parent by a copy of the source.
 */
public class CopyCommand extends CopyEdit {

	public CopyCommand(MidiEvent source, MidiEvent target) {
		super(source, target);
	}
}
