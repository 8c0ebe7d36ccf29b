package common.synth;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.List;
import java.util.Vector;

/**
 * Base of every node in a synth document: a patch, a collection, a pedal or a message string. A
 * node has a parent, ordered children and a position within its parent. It is its own transfer
 * data, so drag and clipboard code can hand it on as it is.
 */
public class MidiEvent implements Transferable {

	protected MidiEvent parent;

	/**
	 * Subclasses set flavors[0] to their own flavor.
	 */
	protected DataFlavor[] flavors = new DataFlavor[1];

	protected int position;

	protected int patchNumber;

	protected String patchName = "";

	protected int maxCount;

	protected String name = "";

	protected int nameLength;

	protected List children = new Vector();

	private boolean selected;

	/**
	 * The constructors never call reset(): a subclass resets itself once its own fields exist.
	 */
	public MidiEvent() {
	}

	public MidiEvent(MidiEvent parent, int number) {
		this.parent = parent;
		this.patchNumber = number;
		this.position = number;
	}

	@Override
	public Object clone() {
		MidiEvent copy = new MidiEvent(parent, patchNumber);
		copyTo(copy);
		return copy;
	}

	/**
	 * A clone that keeps this node's parent, so what reads where a kept copy came from acts as it
	 * does on this node.
	 */
	public final MidiEvent copyWithParent() {
		MidiEvent copy = (MidiEvent) clone();
		copy.parent = parent;
		return copy;
	}

	/**
	 * Copies this node's state into the target, and clones of the children: a child replaces the
	 * target's child in the same slot, or is added where the target has none. Children the source
	 * lacks are dropped from the target.
	 */
	protected void copyTo(MidiEvent target) {
		target.position = position;
		target.patchNumber = patchNumber;
		target.patchName = patchName;
		target.maxCount = maxCount;
		target.name = name;
		target.nameLength = nameLength;
		target.selected = selected;
		for (int index = 0; index < getChildCount(); index++) {
			MidiEvent child = (MidiEvent) getChild(index).clone();
			if (index < target.getChildCount()) {
				target.attachChild(child, index);
			}
			else {
				target.addChild(child);
			}
		}
		while (target.getChildCount() > getChildCount()) {
			target.children.remove(target.getChildCount() - 1);
		}
	}

	/**
	 * Returns the node to its empty state. The base resets the children.
	 */
	public void reset() {
		for (int index = 0; index < getChildCount(); index++) {
			getChild(index).reset();
		}
	}

	public void addChild(MidiEvent child) {
		child.parent = this;
		child.position = children.size();
		child.patchNumber = child.position;
		children.add(child);
	}

	/**
	 * Replaces the child at the index.
	 */
	public void attachChild(MidiEvent child, int index) {
		child.parent = this;
		child.position = index;
		child.patchNumber = index;
		children.set(index, child);
	}

	public final void add(MidiEvent child) {
		addChild(child);
	}

	/**
	 * Puts the event into the slot at the index, in place of the one there.
	 */
	public final void insert(MidiEvent event, int index) {
		attachChild(event, index);
	}

	public final void remove(int index) {
		children.remove(index);
	}

	public final void clear() {
		children.clear();
	}

	/**
	 * Brings the children's positions and parents up to date after children were added, removed or
	 * moved.
	 */
	public void flush() {
		for (int index = 0; index < getChildCount(); index++) {
			MidiEvent child = getChild(index);
			child.parent = this;
			child.position = index;
			child.patchNumber = index;
		}
	}

	public void updateChildren() {
		flush();
	}

	public final MidiEvent getChild(int index) {
		return (MidiEvent) children.get(index);
	}

	public final int getChildCount() {
		return children.size();
	}

	public final int size() {
		return children.size();
	}

	public final int getCount() {
		return children.size();
	}

	public final boolean hasChildren() {
		return !children.isEmpty();
	}

	public final boolean hasContent() {
		return !children.isEmpty();
	}

	public final MidiEvent getParent() {
		return parent;
	}

	public final void setParent(MidiEvent parent) {
		this.parent = parent;
	}

	public final MidiEvent getParentPart() {
		return parent;
	}

	public final MidiEvent getOwner() {
		return parent;
	}

	/**
	 * The document this node belongs to, found by walking up the parents; null for a node outside
	 * any document.
	 */
	public SynthFrameState getFrameState() {
		MidiEvent event = this;
		while (event != null && !(event instanceof SynthFrameState)) {
			event = event.parent;
		}
		return (SynthFrameState) event;
	}

	public final int getPosition() {
		return position;
	}

	public final int getIndex() {
		return position;
	}

	/**
	 * The row of this node in a patch table, which is the patch number for a patch.
	 */
	public final int getRow() {
		return patchNumber;
	}

	public final int getColumn() {
		return 0;
	}

	public String getDisplayName() {
		return name;
	}

	public String getTypeName() {
		return getPatchTypeName();
	}

	public String getPatchTypeName() {
		return getDisplayName();
	}

	public String getLabel() {
		return getDisplayName();
	}

	public String getCategory() {
		return getTypeName();
	}

	public String getDescription() {
		return toString();
	}

	public String getName() {
		return patchName;
	}

	public final String getPatchName() {
		return patchName;
	}

	public final void setPatchName(String patchName) {
		this.patchName = patchName;
	}

	/**
	 * The display number, such as "P.01" for the first patch.
	 */
	public final String getNumber() {
		return getDisplayName();
	}

	public final boolean isSelected() {
		return selected;
	}

	public boolean isPatch() {
		return false;
	}

	public boolean isWritable() {
		return false;
	}

	public boolean isSingleMessage() {
		return false;
	}

	public boolean isCopyable() {
		return false;
	}

	public boolean isCollection() {
		return false;
	}

	public boolean isCompatible() {
		return true;
	}

	public void close() {
	}

	@Override
	public String toString() {
		return getDisplayName();
	}

	public DataFlavor[] getTransferDataFlavors() {
		return flavors.clone();
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		for (int index = 0; index < flavors.length; index++) {
			if (flavors[index] != null && flavors[index].equals(flavor)) {
				return true;
			}
		}
		return false;
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return this;
	}
}
