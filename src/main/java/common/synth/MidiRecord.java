package common.synth;

import java.util.Collections;
import java.util.Comparator;

import javax.swing.tree.TreePath;

/**
 * A selection of several nodes of one kind, handed on as one object by drag, clipboard and the
 * popup actions. The nodes stay where they are: the record refers to them, or after Cut or Copy to
 * copies of them, in position order, and its parent is the collection they came from.
 */
public class MidiRecord extends MidiEvent {

	private String typeName;

	public MidiRecord(String typeName) {
		this.typeName = typeName;
	}

	public MidiRecord(String typeName, TreePath[] paths) {
		this(typeName);
		for (int index = 0; index < paths.length; index++) {
			children.add(paths[index].getLastPathComponent());
		}
		sortItems();
	}

	public MidiRecord(String typeName, MidiEvent collection, int[] indices) {
		this(typeName);
		for (int index = 0; index < indices.length; index++) {
			children.add(collection.getChild(indices[index]));
		}
		sortItems();
	}

	private void sortItems() {
		Collections.sort(children, new Comparator() {
			public int compare(Object first, Object second) {
				return ((MidiEvent) first).getPosition() - ((MidiEvent) second).getPosition();
			}
		});
		if (!children.isEmpty()) {
			parent = getFirst().getParent();
		}
	}

	@Override
	public Object clone() {
		MidiRecord copy = new MidiRecord(typeName);
		copy.parent = parent;
		copy.flavors = flavors.clone();
		copy.children.addAll(children);
		return copy;
	}

	/**
	 * Adds an item without taking it from its own parent.
	 */
	@Override
	public void addChild(MidiEvent child) {
		children.add(child);
	}

	public final MidiEvent get(int index) {
		return getChild(index);
	}

	public final MidiEvent getFirst() {
		return getChild(0);
	}

	/**
	 * The node an action on this selection works on: the first selected one.
	 */
	public final MidiEvent getTarget() {
		return getFirst();
	}

	/**
	 * Puts copies in place of the items, with the items' parents, so later edits of the items leave
	 * the record as it was.
	 */
	public final void copyItems() {
		for (int index = 0; index < children.size(); index++) {
			children.set(index, getChild(index).copyWithParent());
		}
	}

	public final int getStart() {
		return getFirst().getPosition();
	}

	public final int getEnd() {
		return getChild(getChildCount() - 1).getPosition();
	}

	@Override
	public final String getTypeName() {
		return typeName;
	}

	@Override
	public String getDisplayName() {
		return typeName;
	}
}
