package common.synth;

import common.ClipboardSupport;
import common.DialogController;
import common.DocumentFrame;
import common.MainFrame;
import common.PasteClipboard;
import common.Refreshable;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TooManyListenersException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.undo.UndoableEditSupport;

/**
 * Tree view of one document: its popup menu and keys (Delete, Insert, F2 to rename, Enter or a
 * double click for the default action), cut, copy, paste and drag and drop of nodes, and the find
 * and goto settings of DialogController. The subclass, as the drop target listener, draws the
 * drop feedback; a node hovered over during a drag is expanded after a while. The expanded nodes
 * stay expanded when the document changes.
 */
public abstract class SynthTreeBase extends JTree implements Refreshable, ClipboardSupport, DropTargetListener {

	public final DocumentFrame frame;

	public final UndoableEditSupport undoSupport;

	/**
	 * Runs the cut, copy or paste action named by the event's action command on this tree.
	 */
	public final ActionListener transferActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent event) {
			Action action = getActionMap().get(event.getActionCommand());
			if (action != null) {
				action.actionPerformed(new ActionEvent(SynthTreeBase.this, ActionEvent.ACTION_PERFORMED, event.getActionCommand()));
			}
		}
	};

	/**
	 * The drop action and pointer location of the drag over this tree.
	 */
	protected final DropCursor dropCursor = new DropCursor();

	/**
	 * Expands the node under the pointer when a drag rests on it.
	 */
	protected final Timer expandTimer = new Timer(1000, new ActionListener() {
		public void actionPerformed(ActionEvent event) {
			TreePath path = getPathForLocation(dropCursor.location.x, dropCursor.location.y);
			if (path != null && PasteClipboard.isDragging()) {
				expandPath(path);
			}
		}
	});

	protected SynthTreeBase(MidiTreeModel model, UndoableEditSupport undoSupport, DocumentFrame frame, DocumentFrame documentFrame) {
		super(model);
		this.frame = frame;
		this.undoSupport = undoSupport;
		expandTimer.setRepeats(false);
		setTransferHandler(createTransferHandler());
		setDragEnabled(true);
		try {
			getDropTarget().addDropTargetListener(this);
		} catch (TooManyListenersException e) {
			throw new IllegalStateException(e);
		}
		bindKey(KeyEvent.VK_DELETE, "deleteNodes", new PopupKeyAction(createDeleteAction()));
		bindKey(KeyEvent.VK_INSERT, "insertNodes", new PopupKeyAction(createInsertAction()));
		bindKey(KeyEvent.VK_F2, "renameNode", new PopupKeyAction(createRenameAction()));
		final TreeAction defaultAction = createDefaultAction();
		bindKey(KeyEvent.VK_ENTER, "defaultAction", defaultAction);
		// A double click runs the default action instead of expanding the node.
		setToggleClickCount(0);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				showPopup(event);
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				showPopup(event);
			}

			@Override
			public void mouseClicked(MouseEvent event) {
				if (event.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(event) && getRowForLocation(event.getX(), event.getY()) != -1) {
					defaultAction.actionPerformed(new ActionEvent(SynthTreeBase.this, ActionEvent.ACTION_PERFORMED, null, event.getModifiers()));
				}
			}
		});
	}

	private void bindKey(int key, String name, Action action) {
		getInputMap().put(KeyStroke.getKeyStroke(key, 0), name);
		getActionMap().put(name, action);
	}

	/**
	 * A key that does what the popup menu offers for the selection under the same action, and
	 * nothing where the menu does not offer it.
	 */
	private final class PopupKeyAction extends AbstractAction {

		private final Class actionType;

		PopupKeyAction(TreeAction action) {
			this.actionType = action.getClass();
		}

		public void actionPerformed(ActionEvent event) {
			JPopupMenu menu = createPopupMenu();
			for (int index = 0; menu != null && index < menu.getComponentCount(); index++) {
				if (menu.getComponent(index) instanceof JMenuItem) {
					JMenuItem item = (JMenuItem) menu.getComponent(index);
					ActionListener[] listeners = item.getActionListeners();
					if (listeners.length > 0 && listeners[0].getClass() == actionType) {
						item.doClick();
						return;
					}
				}
			}
		}
	}

	/**
	 * Selects the row under the pointer unless it is selected already, then shows the popup menu.
	 */
	private void showPopup(MouseEvent event) {
		if (event.isPopupTrigger()) {
			int row = getRowForLocation(event.getX(), event.getY());
			if (row != -1 && !isRowSelected(row)) {
				setSelectionRow(row);
			}
			JPopupMenu popup = createPopupMenu();
			if (popup != null) {
				popup.show(this, event.getX(), event.getY());
			}
		}
	}

	/**
	 * Keeps the expanded nodes expanded when the document tells that its structure changed. They
	 * are found again by their positions, as an edit may have put new nodes in place of old ones.
	 */
	@Override
	protected TreeModelListener createTreeModelListener() {
		return new TreeModelHandler() {
			@Override
			public void treeStructureChanged(TreeModelEvent event) {
				List expanded = getExpandedPositions();
				super.treeStructureChanged(event);
				for (int index = 0; index < expanded.size(); index++) {
					expandPositions((int[]) expanded.get(index));
				}
			}
		};
	}

	private List getExpandedPositions() {
		List expanded = new ArrayList();
		TreeModel model = getModel();
		Enumeration paths = getExpandedDescendants(new TreePath(model.getRoot()));
		while (paths != null && paths.hasMoreElements()) {
			Object[] nodes = ((TreePath) paths.nextElement()).getPath();
			int[] positions = new int[nodes.length - 1];
			for (int index = 1; index < nodes.length; index++) {
				positions[index - 1] = model.getIndexOfChild(nodes[index - 1], nodes[index]);
			}
			expanded.add(positions);
		}
		return expanded;
	}

	private void expandPositions(int[] positions) {
		TreeModel model = getModel();
		Object node = model.getRoot();
		TreePath path = new TreePath(node);
		for (int index = 0; index < positions.length; index++) {
			if (positions[index] < 0 || positions[index] >= model.getChildCount(node)) {
				return;
			}
			node = model.getChild(node, positions[index]);
			path = path.pathByAddingChild(node);
		}
		expandPath(path);
	}

	/**
	 * The document this tree shows.
	 */
	public final SynthFrameState getState() {
		return (SynthFrameState) ((MidiTreeModel) getModel()).getRootNode();
	}

	public abstract JPopupMenu createPopupMenu();

	protected abstract TreeTransferHandler createTransferHandler();

	protected abstract TreeAction createDeleteAction();

	protected abstract TreeAction createInsertAction();

	protected abstract TreeAction createRenameAction();

	protected abstract TreeAction createDefaultAction();

	protected abstract TreeAction createInitialiseAction();

	protected abstract TreeAction createImportDataAction();

	protected abstract TreeAction createExportDataAction();

	protected abstract TreeAction createImportBufferAction();

	protected abstract TreeAction createExportBufferAction();

	/**
	 * Whether data of the flavors may go to the node by the drop action (COPY for a paste).
	 */
	public abstract boolean canImportFlavors(MidiEvent node, DataFlavor[] flavors, int action);

	protected abstract boolean canAcceptTransferable(Transferable transferable);

	/**
	 * Pastes the transferable by the drop action (COPY for a paste), at the location of a drop.
	 */
	protected abstract boolean importTransferable(Transferable transferable, int action, Point location);

	protected abstract boolean canImportBuffer(Object node, boolean multiSelectError);

	protected abstract void updateDropFeedback(DropTargetDragEvent event, MidiEvent node, boolean dropAllowed);

	/**
	 * Sends the node to the device's edit buffer.
	 */
	protected abstract void exportEditBuffer(MidiEvent node);

	/**
	 * True when all selected nodes are of one kind.
	 */
	public boolean isSelectionHomogeneous() {
		TreePath[] paths = getSelectionPaths();
		if (paths == null) {
			return true;
		}
		Class kind = paths[0].getLastPathComponent().getClass();
		for (int index = 1; index < paths.length; index++) {
			if (paths[index].getLastPathComponent().getClass() != kind) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks whether the data of the node may be replaced; true without asking when ask is false.
	 */
	public boolean confirmChange(Object node, boolean ask) {
		return !ask || JOptionPane.showConfirmDialog(frame, "The data of " + node + " will be replaced. Continue?", MainFrame.getAppName(),
			JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
	}

	public boolean canCopy() {
		TreePath path = getSelectionPath();
		return path != null && isSelectionHomogeneous()
			&& ((TreeTransferHandler) getTransferHandler()).getTransferNode((MidiEvent) path.getLastPathComponent()) != null;
	}

	/**
	 * The document itself cannot be cut.
	 */
	public boolean canCut() {
		return canCopy() && !isRowSelected(0);
	}

	public boolean canPaste() {
		Object contents = PasteClipboard.getContents();
		TreePath path = getSelectionPath();
		return contents instanceof MidiEvent && path != null
			&& canImportFlavors((MidiEvent) path.getLastPathComponent(), ((MidiEvent) contents).getTransferDataFlavors(), TransferHandler.COPY);
	}

	/**
	 * Find and Find Next: selects the next patch whose name matches the find settings.
	 */
	public void refreshPatch() {
		List patches = new ArrayList();
		addPatches(getState(), patches);
		MidiEvent selected = getSelectionPath() == null ? null : (MidiEvent) getSelectionPath().getLastPathComponent();
		while (selected != null && !selected.isPatch()) {
			selected = selected.getParent();
		}
		for (int index = patches.indexOf(selected) + 1; index < patches.size(); index++) {
			MidiEvent patch = (MidiEvent) patches.get(index);
			if (DialogController.matchesWildCard(patch.getName())) {
				selectNode(patch);
				return;
			}
		}
		UIManager.getLookAndFeel().provideErrorFeedback(this);
	}

	private static void addPatches(MidiEvent node, List patches) {
		if (node.isPatch()) {
			patches.add(node);
		} else {
			for (int index = 0; index < node.getChildCount(); index++) {
				addPatches(node.getChild(index), patches);
			}
		}
	}

	/**
	 * The FC300 patches carry no categories, so there is no category to find.
	 */
	public void refreshList() {
	}

	/**
	 * Goto: selects the patch the options dialog named.
	 */
	public void refreshOptions() {
		MidiEvent patch = getState().getCurrentPatch();
		if (patch != null) {
			selectNode(patch);
		}
	}

	private void selectNode(MidiEvent node) {
		List nodes = new ArrayList();
		for (MidiEvent event = node; event != null; event = event.getParent()) {
			nodes.add(0, event);
		}
		TreePath path = new TreePath(nodes.toArray());
		setSelectionPath(path);
		scrollPathToVisible(path);
	}

	/**
	 * The drop action and pointer location of a drag.
	 */
	protected static final class DropCursor {

		private int action;

		private Point location = new Point();

		public void setAction(int action) {
			this.action = action;
		}

		public void setLocation(Point location) {
			this.location = location;
		}
	}
}
