package common;

/**
 * The kind of device a product edits.
 */
public enum SynthType {
	EX_SYNTHESIZER,
	FC300_CONTROLLER
}
