package common.edit;

import common.synth.ClearableCollection;
import common.synth.ClearableEvent;
import common.synth.MidiEvent;
import common.synth.MidiRecord;
import common.synth.SynthFrameState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The child lists one edit changes: for each parent its children before the edit and after it.
 * The lists hold the nodes themselves, so undo puts back exactly the nodes that were there and a
 * redo after undo puts back exactly the nodes the first redo made.
 */
final class ChildLists {

	private final List<MidiEvent> parents = new ArrayList<MidiEvent>();

	private final List<MidiEvent[]> before = new ArrayList<MidiEvent[]>();

	private final List<List<MidiEvent>> after = new ArrayList<List<MidiEvent>>();

	/**
	 * The planned children of the parent, for the edit to change; the first call for a parent
	 * records its children as they are.
	 */
	List<MidiEvent> of(MidiEvent parent) {
		int index = find(parents, parent);
		if (index < 0) {
			MidiEvent[] children = UndoableEdit.childrenOf(parent);
			parents.add(parent);
			before.add(children);
			after.add(new ArrayList<MidiEvent>(Arrays.asList(children)));
			index = parents.size() - 1;
		}
		return after.get(index);
	}

	/**
	 * Takes the node out of its parent: a fixed slot gets a new default node in its place, a list
	 * item is removed, a collection keeps its place and is emptied. A node no longer among its
	 * parent's planned children is left alone.
	 */
	void takeAway(MidiEvent node, boolean keepSlot) {
		if (node instanceof ClearableCollection) {
			empty(node);
			return;
		}
		if (node.getParent() == null) {
			return;
		}
		List<MidiEvent> list = of(node.getParent());
		int index = find(list, node);
		if (index < 0) {
			return;
		}
		if (keepSlot) {
			list.set(index, fresh(node));
		}
		else {
			list.remove(index);
		}
	}

	/**
	 * Takes away each child of the node, which leaves default nodes in fixed slots and empty lists.
	 */
	void empty(MidiEvent node) {
		MidiEvent[] children = UndoableEdit.childrenOf(node);
		for (int index = 0; index < children.length; index++) {
			takeAway(children[index], isSlot(children[index]));
		}
	}

	/**
	 * Puts the planned (forward) or the recorded children in place and tells each document.
	 */
	void apply(boolean forward) {
		List<SynthFrameState> states = new ArrayList<SynthFrameState>();
		for (int index = 0; index < parents.size(); index++) {
			MidiEvent parent = parents.get(index);
			MidiEvent[] children = forward ? after.get(index).toArray(new MidiEvent[0]) : before.get(index);
			for (int slot = 0; slot < children.length; slot++) {
				if (slot >= parent.getChildCount()) {
					parent.addChild(children[slot]);
				}
				else if (parent.getChild(slot) != children[slot]) {
					parent.attachChild(children[slot], slot);
				}
			}
			while (parent.getChildCount() > children.length) {
				parent.remove(parent.getChildCount() - 1);
			}
			flushAll(parent);
			SynthFrameState state = parent.getFrameState();
			if (state != null && !states.contains(state)) {
				states.add(state);
				state.update(parent);
			}
		}
	}

	/**
	 * Gives every node below this one its parent and position again.
	 */
	private static void flushAll(MidiEvent node) {
		node.flush();
		for (int index = 0; index < node.getChildCount(); index++) {
			flushAll(node.getChild(index));
		}
	}

	/**
	 * A default node of the same kind for the same slot.
	 */
	static MidiEvent fresh(MidiEvent node) {
		MidiEvent copy = (MidiEvent) node.clone();
		copy.reset();
		return copy;
	}

	/**
	 * The nodes of a selection, or the node itself.
	 */
	static MidiEvent[] items(MidiEvent node) {
		return node instanceof MidiRecord ? UndoableEdit.childrenOf(node) : new MidiEvent[] { node };
	}

	/**
	 * True for a node with a fixed place, which taking away resets.
	 */
	static boolean isSlot(MidiEvent node) {
		return node instanceof ClearableEvent || node instanceof ClearableCollection;
	}

	static int find(List<MidiEvent> list, MidiEvent node) {
		for (int index = 0; index < list.size(); index++) {
			if (list.get(index) == node) {
				return index;
			}
		}
		return -1;
	}
}
