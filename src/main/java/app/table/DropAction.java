/*
 * Completes a drag-and-drop or a paste into the patch tree. perform picks the target node, hands
 * the transferable to the handler for that node type along with the tree's undo support, then
 * refreshes all views. finish clears the clipboard state afterwards. While dragging, the target is
 * the node under the drop point; otherwise it is the selected node.
 */
package app.table;

import common.DropTask;
import common.MainFrame;
import common.PasteClipboard;

import java.awt.Point;
import java.awt.datatransfer.Transferable;

import javax.swing.tree.TreePath;

import app.expression.ExpressionPedal;
import app.expression.ExpressionPedalCollection;
import app.expression.ExpressionPedalSwitch;
import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import app.patch.PatchMessage;
import app.patch.SelectedPatchCollection;
import app.patch.UnselectedPatchCollection;
import app.paste.PasteEdits;
import app.paste.PasteHandler;
import app.patch.pedal.ControlPedalCollection;
import app.patch.pedal.ControlPedalMessage;
import app.patch.pedal.ControlPedalMessageString;
import app.patch.pedal.ControlPedalOffMessages;
import app.patch.pedal.ControlPedalOnMessages;
import valsaTra.Fc300Controller;

final class DropAction extends DropTask {

	/**
	 * Tree coordinates of the drop point, read only while a drag is in progress.
	 */
	private Point location;
	
	/**
	 * Drop action code, passed unchanged to the paste handlers and to the paste edit.
	 */
	private int action;
	
	private Transferable transferable;
	
	private PatchTree tree;
	
	DropAction(PatchTree tree, MainFrame parent, Point location, int action, 
		Transferable transferable) {
		super(parent);
		this.tree = tree;
		this.location = location;
		this.action = action;
		this.transferable = transferable;
	}

	@Override
	public final void perform() {
	TreePath path;
		// a drag uses the drop location, a paste the current selection
		if (PasteClipboard.isDragging() == true) {
			path = tree.getPathForLocation( location.x, location.y );
		} else {
		path = tree.getSelectionPath();
		}
		// With no node under the drop point, or no selection, nothing is pasted and nothing is
		// refreshed.
		if ( path != null ) {
		Object parent = path.getLastPathComponent();
			// The type checks run in this order and the first match wins, so a node that would
			// also match a later branch is handled by the earlier one.
			if ( parent instanceof Fc300Controller ) {
			Fc300Controller controller = tree.root;
				// The clipboard is prepared with the tree's own root controller as both arguments
				// before its contents are read.
				PasteClipboard.prepare(controller, controller);
				// Data without the controller flavor is not pasted, but the views are still
				// refreshed below.
				if (transferable.isDataFlavorSupported(Fc300Controller.flavor) == true) {
				Fc300Controller contents = (Fc300Controller)PasteClipboard.getContents();
					// The edit goes through undoSupport, with the drop action.
					PasteEdits.postPasteEdit(action, contents, controller, tree.undoSupport);
				}
			} else if ( parent instanceof PatchCollection ) {
				PasteHandler.paste(tree.root, action, 
					transferable, (PatchCollection)parent, tree.undoSupport);
			} else if ( parent instanceof Fc300Patch ) {
				PasteHandler.paste(tree.frame, tree.root, action, 
					transferable, (Fc300Patch)parent, tree.undoSupport);
			} else if ( parent instanceof SelectedPatchCollection ) {
				PasteHandler.paste(tree.root, action, 
					transferable, (SelectedPatchCollection)parent, tree.undoSupport);
			} else if ( parent instanceof UnselectedPatchCollection ) {
				PasteHandler.paste(tree.root, action, 
					transferable, (UnselectedPatchCollection)parent, tree.undoSupport);
			} else if ( parent instanceof PatchMessage ) {
				PasteHandler.paste(tree.root, action, 
					transferable, (PatchMessage)parent, tree.undoSupport);
			} else if ( parent instanceof ExpressionPedalCollection ) {
				PasteHandler.paste(tree.root, action, 
					transferable, (ExpressionPedalCollection)parent, tree.undoSupport);
			} else if ( parent instanceof ExpressionPedal ) {
				PasteHandler.paste(tree.root, action, 
					transferable, (ExpressionPedal)parent, tree.undoSupport);
			} else if ( parent instanceof ExpressionPedalSwitch ) {
				PasteHandler.paste(tree.root, action, 
					transferable, (ExpressionPedalSwitch)parent, tree.undoSupport);
			} else if ( parent instanceof ControlPedalCollection ) {
				PasteHandler.paste(tree.root, action, 
					transferable, (ControlPedalCollection)parent, tree.undoSupport);
			} else if ( parent instanceof ControlPedalMessage ) {
				PasteHandler.paste(tree.root, action,
					transferable, (ControlPedalMessage)parent, tree.undoSupport);
			} else if ( parent instanceof ControlPedalOnMessages ) {
				PasteHandler.paste(tree.root, action,
					transferable, (ControlPedalOnMessages)parent, tree.undoSupport);
			} else if ( parent instanceof ControlPedalOffMessages ) {
				PasteHandler.paste(tree.root, action,
					transferable, (ControlPedalOffMessages)parent, tree.undoSupport);
			} else if ( parent instanceof ControlPedalMessageString ) {
				PasteHandler.paste(tree.root, action,
					transferable, (ControlPedalMessageString)parent, tree.undoSupport);
			} else {
				// Node types with no handler return before the refresh.
				return;
			}
			// This runs for every handled node type so all views show the pasted data.
			tree.frame.getFactory().updateAll();
		}
	}
	
	@Override
	public final void finish() {
		// Both the shared clipboard state and the state kept for this tree are reset, whether or
		// not perform pasted anything.
		PasteClipboard.reset();
		PasteClipboard.reset(tree);
	}

}
