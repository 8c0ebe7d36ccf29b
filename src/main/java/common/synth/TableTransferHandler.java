package common.synth;

import common.DocumentFrame;
import common.PasteClipboard;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Cut, copy, paste and drag and drop of the rows of a synth table. The row or rows taken are
 * kept in PasteClipboard; the table decides where they may go, and pastes them there. A cut takes
 * the rows away after that (an edit puts new patches in their place); a cut or a copy
 * keeps copies of what it took; a drag is finished by the view it is dropped on.
 */
public abstract class TableTransferHandler extends TransferHandler {

	private final SynthTable table;

	private boolean dragging;

	protected TableTransferHandler(DocumentFrame frame, SynthTable table) {
		this.table = table;
	}

	protected abstract boolean canImport(DataFlavor flavor);

	/**
	 * The row or rows selected, as one node or selection.
	 */
	protected abstract MidiEvent getTransferData();

	/**
	 * Takes the selected rows away after they were cut; description is the undo name.
	 */
	protected abstract void removeSource(String description);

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
		if (table.getSelectedRowCount() == 0) {
			return null;
		}
		MidiEvent node = getTransferData();
		if (node != null) {
			PasteClipboard.setContents(node, table.model.state);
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
			removeSource("cut " + ((MidiEvent) data).getTypeName());
			PasteClipboard.keepCopy();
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
		int row = getRow(support);
		int action = support.isDrop() ? support.getDropAction() : COPY;
		for (DataFlavor flavor : support.getDataFlavors()) {
			if (canImport(flavor) && table.canImport(flavor, row, action)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean importData(TransferSupport support) {
		if (!canImport(support)) {
			return false;
		}
		return table.pasteAt(support.getTransferable(), support.isDrop() ? support.getDropAction() : COPY);
	}

	/**
	 * The row under the pointer for a drop, the selected row for a paste.
	 */
	private int getRow(TransferSupport support) {
		if (support.isDrop()) {
			return table.rowAtPoint(support.getDropLocation().getDropPoint());
		}
		return table.getSelectedRow();
	}
}
