/*
 * Decides what the patch tree hands out through drag-and-drop and the clipboard, and what it will
 * take back. isSupported tests an incoming flavor against a fixed list. getTransferNode uses the
 * tree's current selection count to export either the one node itself or a selection object that
 * holds all selected paths. removeSource takes the source out by running ClearAction or
 * RemoveAction on the tree.
 */
package app.table;

import common.DocumentFrame;
import common.synth.ClearableCollection;
import common.synth.ClearableEvent;
import common.synth.MidiEvent;
import common.synth.TreeTransferHandler;

import java.awt.datatransfer.DataFlavor;

import valsaTra.Fc300Controller;
import app.expression.ExpressionPedal;
import app.expression.ExpressionPedalCollection;
import app.expression.ExpressionPedalSwitch;
import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import app.patch.PatchMessage;
import app.patch.SelectedPatchCollection;
import app.patch.UnselectedPatchCollection;
import app.patch.pedal.ControlPedalCollection;
import app.patch.pedal.ControlPedalMessage;
import app.patch.pedal.ControlPedalMessageString;
import app.patch.pedal.ControlPedalOffMessages;
import app.patch.pedal.ControlPedalOnMessages;
import app.selection.ControlPedalMessageSelection;
import app.selection.ControlPedalSelection;
import app.selection.ExpressionPedalSelection;
import app.selection.PatchMessageSelection;
import app.selection.PatchSelection;

/**
 * Transfer handler for the patch tree. It sets which flavors are accepted and which node is
 * exported on copy or drag.
 */
public final class PatchTreeTransferHandler extends TreeTransferHandler {

	/**
	 * Read at export time for its selection count and paths, so the result follows the selection
	 * as it stands when getTransferNode runs.
	 */
	private PatchTree tree;
	
	public PatchTreeTransferHandler(PatchTree tree, DocumentFrame frame, 
		PatchTree treeComponent) {
		super(frame, treeComponent);
		this.tree = tree;
	}

	@Override
	protected final boolean isSupported(DataFlavor flavor) {
		// Exactly the nineteen flavors listed are accepted, and any other flavor gives false. They
		// include the five selection flavors whose classes getTransferNode builds for multi-node
		// exports.
		if (flavor.equals(Fc300Controller.flavor) || 
			flavor.equals(PatchCollection.flavor) ||
			flavor.equals(Fc300Patch.FLAVOR) ||
			flavor.equals(PatchSelection.FLAVOR) ||
			flavor.equals(SelectedPatchCollection.flavor) ||
			flavor.equals(UnselectedPatchCollection.flavor) ||
			flavor.equals(PatchMessage.flavor) ||
			flavor.equals(PatchMessageSelection.FLAVOR) ||
			flavor.equals(ExpressionPedalCollection.FLAVOR) ||
			flavor.equals(ExpressionPedal.FLAVOR) ||
			flavor.equals(ExpressionPedalSelection.FLAVOR) ||
			flavor.equals(ExpressionPedalSwitch.FLAVOR) ||
			flavor.equals(ControlPedalCollection.flavor) ||
			flavor.equals(ControlPedalMessage.flavor) ||
			flavor.equals(ControlPedalSelection.FLAVOR) ||
			flavor.equals(ControlPedalOnMessages.flavor) ||
			flavor.equals(ControlPedalOffMessages.flavor) ||
			flavor.equals(ControlPedalMessageString.flavor) ||
			flavor.equals(ControlPedalMessageSelection.FLAVOR)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected final MidiEvent getTransferNode(MidiEvent event) {
		// With one node selected, the fourteen types listed go out as the node itself and any
		// other type gives null. A selection count of zero takes the else branch.
		if (tree.getSelectionCount() == 1) {
			if (event instanceof Fc300Controller ||
				event instanceof PatchCollection ||
				event instanceof Fc300Patch ||
				event instanceof SelectedPatchCollection ||
				event instanceof UnselectedPatchCollection ||
				event instanceof PatchMessage ||
				event instanceof ExpressionPedalCollection ||
				event instanceof ExpressionPedal ||
				event instanceof ExpressionPedalSwitch ||
				event instanceof ControlPedalCollection ||
				event instanceof ControlPedalMessage ||
				event instanceof ControlPedalOnMessages ||
				event instanceof ControlPedalOffMessages ||
				event instanceof ControlPedalMessageString) {
				return event;
			} else {
				return null;
			}
		} else {
			// With several nodes selected, only five types can be wrapped: patches, patch
			// messages, control pedal message strings, expression pedals and control pedal
			// messages. The type of event picks the selection class, which holds all selected
			// paths. Other types give null.
			if (event instanceof Fc300Patch) {
				// Example: two selected patches, with event being one of them, give a
				// PatchSelection over both paths. The checks run in this order, and the first
				// matching type wins.
				return new PatchSelection(tree.getSelectionPaths());
			}
			if (event instanceof PatchMessage) {
				return new PatchMessageSelection(tree.getSelectionPaths());
			}
			if (event instanceof ControlPedalMessageString) {
				return new ControlPedalMessageSelection(tree.getSelectionPaths());
			}
			if (event instanceof ExpressionPedal) {
				return new ExpressionPedalSelection(tree.getSelectionPaths());
			}
			if (event instanceof ControlPedalMessage) {
				return new ControlPedalSelection(tree.getSelectionPaths());
			}
			return null;
		}
	}

	/**
	 * The event only chooses between clearing and removing. Neither action is given it; each gets
	 * only the tree and the description.
	 */
	@Override
	protected final void removeSource(MidiEvent event, String description) {
		// Clearable sources are cleared and all others removed. Either action runs directly with
		// no event and takes description as its name.
		if (event instanceof ClearableEvent || event instanceof ClearableCollection) {
			(new ClearAction(tree, description)).actionPerformed(null);
		} else {
			(new RemoveAction(tree, description)).actionPerformed(null);
		}
	}

}
