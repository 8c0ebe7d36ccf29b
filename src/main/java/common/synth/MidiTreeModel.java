package common.synth;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

/**
 * Tree model over one document. The document itself tells the trees that show it when it
 * changes, so the listeners are kept by the document.
 */
public abstract class MidiTreeModel implements TreeModel {

	private final SynthFrameState root;

	protected MidiTreeModel(SynthFrameState root) {
		this.root = root;
	}

	public final Object getRootNode() {
		return root;
	}

	public final void addTreeModelListener(TreeModelListener listener) {
		root.addTreeModelListener(listener);
	}

	public final void removeTreeModelListener(TreeModelListener listener) {
		root.removeTreeModelListener(listener);
	}
}
