package common.edit;

import common.synth.MidiEvent;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Base of the undoable edits of a document. An edit is built unapplied: whoever runs it calls
 * redo() and then posts it to the document's UndoableEditSupport. Subclasses override undo() and
 * redo() without calling super, so both are always allowed; the UndoManager keeps their order.
 */
public abstract class UndoableEdit extends AbstractUndoableEdit {

	protected MidiEvent synth;

	protected MidiEvent[] events;

	protected String label;

	@Override
	public String getPresentationName() {
		return label;
	}

	@Override
	public boolean canUndo() {
		return true;
	}

	@Override
	public boolean canRedo() {
		return true;
	}

	/**
	 * The node's children as they are now.
	 */
	protected static MidiEvent[] childrenOf(MidiEvent node) {
		MidiEvent[] children = new MidiEvent[node.getChildCount()];
		for (int index = 0; index < children.length; index++) {
			children[index] = node.getChild(index);
		}
		return children;
	}

	/**
	 * Gives the node exactly these children again, with their parent and positions.
	 */
	protected static void restoreChildren(MidiEvent node, MidiEvent[] children) {
		node.clear();
		for (int index = 0; index < children.length; index++) {
			node.add(children[index]);
		}
	}
}
