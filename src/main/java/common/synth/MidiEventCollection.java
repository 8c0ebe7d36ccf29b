package common.synth;

import java.util.List;

/**
 * A node whose children are the items of one list, such as the patches of a document or the
 * message strings of a patch. The collection itself has a fixed place in its parent, so it is
 * cleared rather than removed.
 */
public class MidiEventCollection extends MidiEvent implements ClearableCollection {

	public MidiEventCollection(MidiEvent parent, int number) {
		super(parent, number);
	}

	@Override
	public Object clone() {
		MidiEventCollection copy = new MidiEventCollection(parent, patchNumber);
		copyTo(copy);
		return copy;
	}

	public final void removeAllChildren() {
		children.clear();
	}

	/**
	 * Gives the children the positions 0 to n-1 and this collection as their parent.
	 */
	public final void renumberChildren() {
		flush();
	}

	public final List getChildren() {
		return children;
	}

	public final MidiEvent get(int index) {
		return getChild(index);
	}

	public final MidiEvent[] toEventArray() {
		return (MidiEvent[]) children.toArray(new MidiEvent[children.size()]);
	}

	public final MidiEvent[] getEvents() {
		return toEventArray();
	}

	public final int getEventCount() {
		return getChildCount();
	}

	public final int getPatchCount() {
		return getChildCount();
	}

	/**
	 * True when a child of the same kind already holds the event's name.
	 */
	public final boolean contains(MidiEvent event) {
		for (int index = 0; index < getChildCount(); index++) {
			MidiEvent child = getChild(index);
			if (child.getClass() == event.getClass() && child.getName().equals(event.getName())) {
				return true;
			}
		}
		return false;
	}

	public final SynthFrameState getFactory() {
		return getFrameState();
	}
}
