package common.edit;

import common.synth.MidiEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts the target's children in [from, to) by name (key 0, the one key there is), keeping the
 * order of equal names. The nodes move; each takes the number of its new slot.
 */
public class SortEdit extends ChildListEdit {

	private final int from;

	private final int to;

	public SortEdit(MidiEvent target, int key) {
		this(target, 0, target.getChildCount(), key);
	}

	public SortEdit(MidiEvent target, int from, int to, int key) {
		this.synth = target;
		this.from = from;
		this.to = to;
		this.label = "sort by Name";
	}

	@Override
	void plan() {
		Collections.sort(lists.of(synth).subList(from, to), new Comparator<MidiEvent>() {
			public int compare(MidiEvent first, MidiEvent second) {
				return first.getName().compareTo(second.getName());
			}
		});
	}
}
