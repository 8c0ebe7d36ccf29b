/*
 * Shows a controller's patches in a table and turns user gestures on it into edits. The model is
 * built with the same editSupport as the table, so sorting here, drops and pastes all post to one
 * undo support. Drag-over checks and canImport decide whether a drop is allowed, and pasteAt hands
 * the actual paste to a background PasteTask, which reads this table's controller, frame and
 * selection. The popup menu and the column renderers are rebuilt on demand from the current
 * selection, MIDI availability, licence state and table type. Most logic acts only for
 * PATCH_TABLE; other table types end up refusing or doing nothing.
 */
package app.table;

import app.patch.Fc300Patch;
import app.paste.PasteHandler;
import app.selection.PatchSelection;
import commands.ExportEditBufferCommand;
import common.ColumnDef;
import common.DialogController;
import common.DocumentFrame;
import common.LicenseManager;
import common.LimitedTextField;
import common.PasteClipboard;
import common.edit.CompoundEdit;
import common.edit.SortEdit;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;
import common.synth.SynthConfig;
import common.synth.SynthTable;
import common.synth.SynthTableModel;
import common.synth.SynthTableType;
import valsaTra.Fc300Controller;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.TransferHandler;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.undo.UndoableEditSupport;

public final class ObjectTable extends SynthTable
{
	/**
	 * Package-visible so PasteTask can look up the target patch by row; canImport and
	 * updateDropTarget also index its patch list with a row number.
	 */
	Fc300Controller controller;

	//	 ---------------------------------------------------------------------------
	@Override
	protected final void exportEditBuffer(MidiEvent obj)
	{
		// The export command runs once through redo and is never posted to editSupport, so this
		// step does not appear in the undo history.
		UndoableEdit edit = new ExportEditBufferCommand(getParent(), obj);

		edit.redo();
	}

	//	 ---------------------------------------------------------------------------
	public ObjectTable(Fc300Controller controller, UndoableEditSupport editSupport, DocumentFrame frame, DocumentFrame documentFrame )
	{
		// The model gets the same controller and editSupport as the table, so edits made through
		// either post to one undo support.
		super(new PatchTableModel(controller, editSupport), editSupport, frame, documentFrame);
		this.controller = controller;
	}

	/**
	 * Nothing selected returns false with no message, exactly one row returns true, and two or
	 * more rows show an error that names target and then return false.
	 */
	private boolean checkSingleSelection(String target)
	{
		if (getSelectedRowCount() == 0) return false;
		if (getSelectedRowCount() == 1) return true;

		JOptionPane.showMessageDialog(frame, "Only one object can be selected when " + target, "fc300.Factory", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	//	 ---------------------------------------------------------------------------
	@Override
	protected final boolean canImport(DataFlavor flavor, int row, int action)
	{
		// A row of -1 means the drop point is not over any row, so the drop is refused before the
		// patch list is indexed.
		if (row == -1) return false;

		if (((PatchTableModel) model).getTableType() == SynthTableType.PATCH_TABLE)
		{
			Fc300Patch target = controller.getPatches().getPatch(row);

			// A single patch is checked with canMovePatch and a multi-patch selection with
			// canDropPatch, which also receives the action; any other flavor or table type falls
			// through to false.
			if (flavor.equals(Fc300Patch.FLAVOR)) return PasteHandler.canMovePatch(controller, target);
			else if (flavor.equals(PatchSelection.FLAVOR)) return PasteHandler.canDropPatch(controller, target, action);
		}
		return false;
	}

	//	 ---------------------------------------------------------------------------
	@Override
	protected final void sortByColumn(MouseEvent e)
	{
		TableColumnModel columnModel = getColumnModel();
		// The click x is mapped to a view column and then to a model column, so the switch below
		// keys on model columns even after the user has reordered columns.
		int viewColumn = columnModel.getColumnIndexAtX(e.getX());
		int column = convertColumnIndexToModel(viewColumn);
		// The undo label becomes "sort Patches by Name" for a patch table and stays "Name" for
		// other types.
		String value = "Name";
		if (((PatchTableModel) model).getTableType() == SynthTableType.PATCH_TABLE)
			value = "sort Patches by " + value;
		CompoundEdit compoundEdit = new CompoundEdit(value);
		UndoableEdit edit = null;

		// Only a single click on a real column can sort; double clicks and clicks outside any
		// column do nothing.
		if (e.getClickCount() == 1 && column != -1)
		{
			switch (column)
			{
				// Model column 1 sorts the patch list with a SortEdit using key 0; every other
				// column returns without posting anything.
				case 1: // Name
					if (((PatchTableModel) model).getTableType() == SynthTableType.PATCH_TABLE) edit = new SortEdit(controller.getPatches(), 0);

					// Redo the abstract edit and add the sub edit to the compound edit
					edit.redo();
					compoundEdit.addEdit(edit);

					compoundEdit.end();
					editSupport.postEdit(compoundEdit);
					break;
				default:
					return;
			}
		}
	}

	//	 ---------------------------------------------------------------------------

	@Override
	public final JPopupMenu createPopupMenu(MouseEvent e)
	{
		JPopupMenu popup = new JPopupMenu();

		// If the click does not select a row, an empty menu is returned.
		if (!selectRowAt(e)) return popup;

		// The first selected row's object decides below whether export to the FC300 is offered.
		MidiEvent obj = getItem(getSelectedRows()[0]);

		JMenuItem init = new JMenuItem("Initialise");
		init.addActionListener(new InitialisePatchAction(this));
		popup.add(init);

		JMenuItem insert = new JMenuItem("Insert");
		insert.addActionListener(new InsertPatchAction(this));
		popup.add(insert);

		JMenuItem delete = new JMenuItem("Delete");
		delete.addActionListener(new DeleteAction(this));
		popup.add(delete);

		popup.addSeparator();

		JMenuItem sortByName = new JMenuItem("Sort by Name");
		sortByName.addActionListener(new SortByNameAction(this));
		popup.add(sortByName);

		// MIDI items appear only when MIDI is available. The export needs the object to be an
		// Fc300Patch and a valid licence.
		if (SynthConfig.midiAvailable)
		{
			if (canImportEditBuffer(obj, false))
			{
				popup.addSeparator();

				if (LicenseManager.isLicenseOk())
				{
					JMenuItem exportData = new JMenuItem("Export Data to FC300");
					exportData.addActionListener(new ExportToFc300Action(this));
					popup.add(exportData);
				}
			}

			// Edit-buffer import needs exactly one selected row; the edit-buffer export under it
			// additionally needs a valid licence.
			if (getSelectedRowCount() == 1)
			{
				popup.addSeparator();
				JMenuItem importData = new JMenuItem("Import Data from FC300 Edit Buffer");
				importData.addActionListener(new ImportFromFc300Action(this));
				popup.add(importData);

				if (LicenseManager.isLicenseOk())
				{
					JMenuItem exportEditBuffer = new JMenuItem("Export Data to FC300 Edit Buffer");
					exportEditBuffer.addActionListener(new ExportEditBufferAction(this));
					popup.add(exportEditBuffer);
				}
			}
		}

		popup.addSeparator();

		// Cut, Copy and Paste carry the standard TransferHandler action names as commands and go
		// to the shared actionListener. Each one's enabled state is fixed when the menu is built,
		// not rechecked on click.
		JMenuItem cut = new JMenuItem("Cut");
		cut.setActionCommand((String) TransferHandler.getCutAction().getValue(Action.NAME));
		cut.addActionListener(actionListener);
		cut.setEnabled(canCut());
		popup.add(cut);

		JMenuItem copy = new JMenuItem("Copy");
		copy.setActionCommand((String) TransferHandler.getCopyAction().getValue(Action.NAME));
		copy.addActionListener(actionListener);
		copy.setEnabled(canCopy());
		popup.add(copy);

		JMenuItem paste = new JMenuItem("Paste");
		paste.setActionCommand((String) TransferHandler.getPasteAction().getValue(Action.NAME));
		paste.addActionListener(actionListener);
		paste.setEnabled(canPaste());
		popup.add(paste);

		return popup;
	}

	@Override
	protected final PatchTransferHandler createRowHandler()
	{
		return new PatchTransferHandler(this, frame, this);
	}

	//	 ---------------------------------------------------------------------------
	private void showCannotSelect(Object object, boolean showDialog, String purpose)
	{
		// The message appears only when showDialog is true, so callers can test silently; the
		// object must be a MidiEvent for its type name to be read.
		if (showDialog)
			JOptionPane.showMessageDialog(frame, ((MidiEvent) object).getTypeName() + "(s) cannot be selected for " + purpose, "fc300.Factory",
											JOptionPane.ERROR_MESSAGE);
	}

	//	 ---------------------------------------------------------------------------
	@Override
	protected final DeleteAction createDeleteAction()
	{return new DeleteAction(this);}

	@Override
	protected final ExportEditBufferAction createExportEditBufferAction()
	{return new ExportEditBufferAction(this);}

	@Override
	protected final ExportToFc300Action createExportAction()
	{return new ExportToFc300Action(this);}

	@Override
	protected final ImportFromFc300Action createImportAction()
	{return new ImportFromFc300Action(this);}

	@Override
	protected final ImportMidiAction createCopyAction()
	{return new ImportMidiAction(this);}

	@Override
	protected final InitialisePatchAction createInitAction()
	{return new InitialisePatchAction(this);}

	@Override
	protected final InsertPatchAction createInsertAction()
	{return new InsertPatchAction(this);}

	@Override
	protected final MidiEvent getItem(int row)
	{return model.getObjectAt(row);}

	@Override
	public final SynthTableModel getSynthModel()
	{
		return model;
	}

	@Override
	public final boolean selectGotoRow()
	{
		// The stored level is treated as one-based: populateCombo sets it to 1, which selects and
		// scrolls to row 0; a level of 5 would select row 4.
		int newLevel = DialogController.getLevel() - 1;
		changeSelection(newLevel, 0, false, false);
		scrollToRow(newLevel);
		return true;
	}

	//	 ---------------------------------------------------------------------------
	@Override
	protected final boolean pasteAt(Transferable transferable, int action)
	{
		// The drop indicator is cleared at once and the paste runs later in a PasteTask, so
		// returning true only means the task was started, not that the paste succeeded.
		PasteClipboard.clearDropIndicator(this);
		new PasteTask(this, frame.getMainFrame(), action, transferable).start();
		return true;
	}

	/**
	 * Only Fc300Patch objects can go through the edit buffer; createPopupMenu calls this with
	 * showDialog false, so no message is shown from the menu.
	 */
	private boolean canImportEditBuffer(MidiEvent obj, boolean showDialog)
	{
		if (obj instanceof Fc300Patch) return true;
		showCannotSelect(obj, showDialog, "MIDI edit buffer import/export");
		return false;
	}

	//	 ---------------------------------------------------------------------------
	@Override
	protected final void updateDropTarget(DropTargetDragEvent event, int index, boolean isScrolling)
	{
		// Drag-over events repeat at the same point; when the location matches the last recorded
		// one, the current drop indicator is kept and no work is done.
		if (event.getLocation().equals(PasteClipboard.getLastDragLocation())) return;

		boolean canDrop = false, canMove = false;

		if (((PatchTableModel) model).getTableType() == SynthTableType.PATCH_TABLE)
		{
			// The hovered row index picks the target patch that the clipboard contents are
			// compared with below.
			Fc300Patch target = controller.getPatches().getPatch(index);
			// Drops are allowed only as moves whose source is this same controller. Copies and drags
			// from elsewhere leave canDrop false.
			if (event.getDropAction() == DnDConstants.ACTION_MOVE && PasteClipboard.isSourceFactory(controller))
			{
				canMove = true;
				if (event.isDataFlavorSupported(Fc300Patch.FLAVOR))
				{
					// A patch cannot be dropped onto itself: canDrop stays false when the row's
					// patch is the same object as the clipboard contents.
					if (target != PasteClipboard.getContents()) canDrop = true;
				}

				else if (event.isDataFlavorSupported(PatchSelection.FLAVOR))
				{
					// For a selection the instanceof test also rejects a null target, and the
					// target must again differ from the clipboard contents.
					if (target instanceof Fc300Patch)
					{
						if (target != PasteClipboard.getContents()) canDrop = true;
					}
				}
			}
		}
		// The location is recorded on every new point, with canMove true for any move from this
		// controller even when canDrop is false.
		PasteClipboard.updateDropLocation(event.getLocation(), this, index, isScrolling, canDrop, canMove);
	}

	//	 ---------------------------------------------------------------------------
	@Override
	public final void populateCombo(JComboBox c)
	{
		// Patch tables offer one Patch column entry; the level is reset to 1 for every table type,
		// which makes selectGotoRow go to row 0.
		if (super.getSynthModel().getTableType() == SynthTableType.PATCH_TABLE)
		{
			c.addItem(new ColumnDef("Patch", 84, 1, 100));
		}
		DialogController.setLevel(1);
	}

	//	 ---------------------------------------------------------------------------
	@Override
	public final void tableChanged(TableModelEvent e)
	{
		super.tableChanged(e);

		//All of the table is new. Need to repaint columns.
		if (e.getType() == TableModelEvent.UPDATE && e.getColumn() == TableModelEvent.ALL_COLUMNS
			&& e.getFirstRow() == TableModelEvent.HEADER_ROW)
		{
			// If no columns, then no new data. Nothing to repaint.
			if (getModel().getColumnCount() == 0) return;

			// Go thru columns, setting cell renderers for each column.
			// Set leftmost column (num) to patchCellRenderer
			getColumnModel().getColumn(0).setCellRenderer(new PatchCellRenderer(this));
			// For second column, set to a name renderer, and also a name editor
			TableColumn column = getColumnModel().getColumn(1);
			// Patch names are capped at 12 characters; for any other table type 0 is passed to
			// LimitedTextField.
			int maxLen = 0;
			if (((PatchTableModel) model).getTableType() == SynthTableType.PATCH_TABLE)
			{
				maxLen = 12;
			}
			LimitedTextField nameEditor = new LimitedTextField(maxLen);
			column.setCellEditor(new DefaultCellEditor(nameEditor));
			// Column 1 gets its own renderer instance, so its tooltip does not also appear on
			// column 0.
			PatchCellRenderer patchCellRenderer = new PatchCellRenderer(this);
			patchCellRenderer.setToolTipText("Click to edit the Name");
			column.setCellRenderer(patchCellRenderer);
		}
	}
}
