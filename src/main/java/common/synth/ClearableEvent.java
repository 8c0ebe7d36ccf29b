package common.synth;

/**
 * Marks a node that fills a fixed slot, such as a patch in its bank or a pedal in its patch:
 * taking it away resets it instead of removing it.
 */
public interface ClearableEvent {
}
