package common.synth;

import common.ClipboardSupport;
import common.DocumentFrame;
import common.PasteClipboard;
import common.Refreshable;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.TooManyListenersException;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.undo.UndoableEditSupport;

/**
 * Table view of one document: its popup menu, Delete and Insert keys, sorting by a click on the
 * header, cut, copy, paste and drag and drop of rows, and the find and goto settings of
 * DialogController.
 */
public abstract class SynthTable extends JTable implements Refreshable, ClipboardSupport {

	public final SynthTableModel model;

	public final DocumentFrame frame;

	public final DocumentFrame documentFrame;

	public final UndoableEditSupport editSupport;

	/**
	 * Runs the cut, copy or paste action named by the event's action command on this table.
	 */
	protected final ActionListener actionListener = new ActionListener() {
		public void actionPerformed(ActionEvent event) {
			Action action = getActionMap().get(event.getActionCommand());
			if (action != null) {
				action.actionPerformed(new ActionEvent(SynthTable.this, ActionEvent.ACTION_PERFORMED, event.getActionCommand()));
			}
		}
	};

	protected SynthTable(SynthTableModel model, UndoableEditSupport editSupport, DocumentFrame frame, DocumentFrame documentFrame) {
		this.model = model;
		this.frame = frame;
		this.documentFrame = documentFrame;
		this.editSupport = editSupport;
		setModel(model);
		setTransferHandler(createRowHandler());
		setDragEnabled(true);
		try {
			getDropTarget().addDropTargetListener(new DropTargetAdapter() {
				@Override
				public void dragOver(DropTargetDragEvent event) {
					int row = rowAtPoint(event.getLocation());
					if (row == -1) {
						PasteClipboard.clearDropIndicator(SynthTable.this);
					} else {
						updateDropTarget(event, row, false);
					}
				}

				@Override
				public void dragExit(DropTargetEvent event) {
					PasteClipboard.clearDropIndicator(SynthTable.this);
				}

				@Override
				public void drop(DropTargetDropEvent event) {
					PasteClipboard.clearDropIndicator(SynthTable.this);
				}
			});
		} catch (TooManyListenersException e) {
			throw new IllegalStateException(e);
		}
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "deleteRows");
		getActionMap().put("deleteRows", createDeleteAction());
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), "insertRows");
		getActionMap().put("insertRows", createInsertAction());
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				showPopup(event);
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				showPopup(event);
			}
		});
		getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				sortByColumn(event);
			}
		});
	}

	private void showPopup(MouseEvent event) {
		if (event.isPopupTrigger()) {
			JPopupMenu popup = createPopupMenu(event);
			if (popup.getComponentCount() > 0) {
				popup.show(this, event.getX(), event.getY());
			}
		}
	}

	public abstract JPopupMenu createPopupMenu(MouseEvent event);

	protected abstract TableTransferHandler createRowHandler();

	protected abstract TableAction createDeleteAction();

	protected abstract TableAction createInsertAction();

	protected abstract TableAction createInitAction();

	protected abstract TableAction createCopyAction();

	protected abstract TableAction createImportAction();

	protected abstract TableAction createExportAction();

	protected abstract TableAction createExportEditBufferAction();

	/**
	 * Sends the object to the device's edit buffer.
	 */
	protected abstract void exportEditBuffer(MidiEvent object);

	/**
	 * Whether data of the flavor may go to the row by the drop action (COPY for a paste).
	 */
	protected abstract boolean canImport(DataFlavor flavor, int row, int action);

	/**
	 * Pastes the transferable by the drop action (COPY for a paste).
	 */
	protected abstract boolean pasteAt(Transferable transferable, int action);

	protected abstract void updateDropTarget(DropTargetDragEvent event, int row, boolean scrolling);

	protected abstract void sortByColumn(MouseEvent event);

	protected abstract MidiEvent getItem(int row);

	/**
	 * Selects the row that the goto settings of DialogController name.
	 */
	public abstract boolean selectGotoRow();

	public SynthTableModel getSynthModel() {
		return model;
	}

	/**
	 * Selects the row under the pointer unless it is selected already; false when there is none.
	 */
	public boolean selectRowAt(MouseEvent event) {
		int row = rowAtPoint(event.getPoint());
		if (row == -1) {
			return false;
		}
		if (!isRowSelected(row)) {
			changeSelection(row, 0, false, false);
		}
		return true;
	}

	public void scrollToRow(int row) {
		scrollRectToVisible(getCellRect(row, 0, true));
	}

	public boolean canCut() {
		return getSelectedRowCount() > 0;
	}

	public boolean canCopy() {
		return getSelectedRowCount() > 0;
	}

	public boolean canPaste() {
		Object contents = PasteClipboard.getContents();
		int row = getSelectedRow();
		if (!(contents instanceof MidiEvent) || row == -1) {
			return false;
		}
		for (DataFlavor flavor : ((MidiEvent) contents).getTransferDataFlavors()) {
			if (canImport(flavor, row, TransferHandler.COPY)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Find and Find Next: selects the next row whose name matches the find settings.
	 */
	public void refreshPatch() {
		int row = model.findNextMatch(getSelectedRow());
		if (row == -1) {
			UIManager.getLookAndFeel().provideErrorFeedback(this);
		} else {
			changeSelection(row, 0, false, false);
			scrollToRow(row);
		}
	}

	/**
	 * The FC300 patches carry no categories, so there is no category to find.
	 */
	public void refreshList() {
	}

	/**
	 * Goto: selects the row the options dialog named.
	 */
	public void refreshOptions() {
		selectGotoRow();
	}
}
