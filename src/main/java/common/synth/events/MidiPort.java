package common.synth.events;

/**
 * Which of the two MIDI ports a command goes to.
 */
public enum MidiPort {
	PRIMARY,
	SECONDARY
}
