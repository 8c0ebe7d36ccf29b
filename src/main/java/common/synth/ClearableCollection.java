package common.synth;

/**
 * Marks a collection that has a fixed place in its parent: taking it away empties it instead of
 * removing it.
 */
public interface ClearableCollection {
}
