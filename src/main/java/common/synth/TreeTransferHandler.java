package common.synth;

import common.DocumentFrame;
import common.PasteClipboard;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

/**
 * Cut, copy, paste and drag and drop of the nodes of a synth tree. The node or selection taken
 * is kept in PasteClipboard; the tree decides where it may go, and pastes it there. A cut or a
 * copy keeps copies of what it took; a cut then takes the nodes away (an edit clears them or puts
 * new nodes in their place); a drag is finished by the view it is dropped on.
 */
public abstract class TreeTransferHandler extends TransferHandler {

	private final SynthTreeBase tree;

	private boolean dragging;

	protected TreeTransferHandler(DocumentFrame frame, SynthTreeBase tree) {
		this.tree = tree;
	}

	protected abstract boolean isSupported(DataFlavor flavor);

	/**
	 * The node or selection to hand on for the selected nodes, event being one of them.
	 */
	protected abstract MidiEvent getTransferNode(MidiEvent event);

	/**
	 * Takes the selected nodes away after they were cut.
	 */
	protected abstract void removeSource(MidiEvent event, String description);

	@Override
	public int getSourceActions(JComponent component) {
		return COPY_OR_MOVE;
	}

	@Override
	public void exportAsDrag(JComponent component, InputEvent event, int action) {
		dragging = true;
		PasteClipboard.setDragging(true);
		super.exportAsDrag(component, event, action);
	}

	@Override
	protected Transferable createTransferable(JComponent component) {
		TreePath path = tree.getSelectionPath();
		if (path == null || !tree.isSelectionHomogeneous()) {
			return null;
		}
		MidiEvent node = getTransferNode((MidiEvent) path.getLastPathComponent());
		if (node != null) {
			PasteClipboard.setContents(node, tree.getState());
		}
		return node;
	}

	@Override
	protected void exportDone(JComponent component, Transferable data, int action) {
		if (dragging) {
			dragging = false;
			if (action == NONE) {
				PasteClipboard.reset();
			}
		} else if (action == MOVE && data != null) {
			MidiEvent node = (MidiEvent) data;
			PasteClipboard.keepCopy();
			removeSource(node, "cut " + node.getTypeName());
		} else if (action == COPY && data != null) {
			PasteClipboard.keepCopy();
		}
	}

	/**
	 * A drop check that comes after the drag ended is refused: the dragged object is gone.
	 */
	@Override
	public boolean canImport(TransferSupport support) {
		if (support.isDrop() && !PasteClipboard.isDragging()) {
			return false;
		}
		for (DataFlavor flavor : support.getDataFlavors()) {
			if (isSupported(flavor)) {
				return tree.canImportFlavors(getTarget(support), support.getDataFlavors(), getAction(support));
			}
		}
		return false;
	}

	@Override
	public boolean importData(TransferSupport support) {
		if (!canImport(support)) {
			return false;
		}
		Point location = support.isDrop() ? support.getDropLocation().getDropPoint() : null;
		return tree.importTransferable(support.getTransferable(), getAction(support), location);
	}

	/**
	 * The node under the pointer for a drop, the selected node for a paste.
	 */
	private MidiEvent getTarget(TransferSupport support) {
		TreePath path;
		if (support.isDrop()) {
			Point point = support.getDropLocation().getDropPoint();
			path = tree.getPathForLocation(point.x, point.y);
		} else {
			path = tree.getSelectionPath();
		}
		return path == null ? null : (MidiEvent) path.getLastPathComponent();
	}

	/**
	 * A paste copies; a drop moves or copies as the user drags.
	 */
	private static int getAction(TransferSupport support) {
		return support.isDrop() ? support.getDropAction() : COPY;
	}
}
