package common;

import common.synth.MidiEvent;
import common.synth.MidiRecord;
import common.synth.SynthFrameState;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * What is being pasted or dragged between the trees and tables of all documents: the node or
 * selection that Cut or Copy took, the one a drag carries while it lasts, the documents they came
 * from, and the drop feedback drawn on the view under the pointer.
 */
public final class PasteClipboard {

	private static Object contents;

	private static SynthFrameState source;

	private static boolean dragging;

	private static Object draggedObject;

	private static SynthFrameState dragSource;

	private static MidiEvent target;

	private static SynthFrameState targetState;

	private static TreePath targetPath;

	private static Point lastLocation;

	private static int rowHeight;

	private static Rectangle indicator;

	private PasteClipboard() {
	}

	/**
	 * The node or selection being dragged, or else the one last cut or copied.
	 */
	public static Object getContents() {
		return dragging ? draggedObject : contents;
	}

	public static Object getDraggedObject() {
		return getContents();
	}

	/**
	 * Records what a drag carries, or, outside a drag, what Cut or Copy took, and the document it
	 * came from.
	 */
	public static void setContents(Object object, SynthFrameState sourceState) {
		if (dragging) {
			draggedObject = object;
			dragSource = sourceState;
		} else {
			contents = object;
			source = sourceState;
		}
	}

	/**
	 * Keeps copies of what Cut or Copy took, with the parents of what they copy, so later edits of
	 * the source leave it as it was. A whole document is kept as it is: its clone is an empty one.
	 */
	public static void keepCopy() {
		if (contents instanceof MidiRecord) {
			((MidiRecord) contents).copyItems();
		} else if (!(contents instanceof SynthFrameState)) {
			contents = ((MidiEvent) contents).copyWithParent();
		}
	}

	public static boolean isDragging() {
		return dragging;
	}

	public static boolean isDragOperation() {
		return dragging;
	}

	public static void setDragging(boolean drag) {
		dragging = drag;
	}

	/**
	 * True when the contents came from the given document.
	 */
	public static boolean isSourceFactory(SynthFrameState state) {
		return state != null && (dragging ? dragSource : source) == state;
	}

	public static boolean isFromController(SynthFrameState state) {
		return isSourceFactory(state);
	}

	public static boolean isSourceRoot(SynthFrameState state) {
		return isSourceFactory(state);
	}

	/**
	 * Records the node and document a paste goes into.
	 */
	public static void setTarget(MidiEvent node, SynthFrameState state) {
		target = node;
		targetState = state;
	}

	/**
	 * Records the document a whole document is pasted into; where it comes from is known already.
	 */
	public static void prepare(SynthFrameState sourceState, SynthFrameState state) {
		setTarget(state, state);
	}

	/**
	 * Ends a drag: what Cut or Copy took stays for the next paste.
	 */
	public static void reset() {
		dragging = false;
		draggedObject = null;
		dragSource = null;
		target = null;
		targetState = null;
		targetPath = null;
		lastLocation = null;
	}

	/**
	 * Takes the drop feedback off the view.
	 */
	public static void reset(Component view) {
		if (indicator != null) {
			view.repaint(indicator.x, indicator.y, indicator.width, indicator.height);
			indicator = null;
		}
		lastLocation = null;
	}

	public static void clearDropIndicator(Component view) {
		reset(view);
	}

	/**
	 * The tree path under the pointer when the drop feedback was last drawn on a tree.
	 */
	public static TreePath getTargetPath() {
		return targetPath;
	}

	/**
	 * Records the tree a drop or paste goes into: the drop path of a drag, the selection path of
	 * a paste.
	 */
	public static void setTargetTree(JTree tree) {
		if (!dragging) {
			targetPath = tree.getSelectionPath();
		}
	}

	/**
	 * The height of one tree row, used to place the drop line.
	 */
	public static void setRowHeight(int height) {
		rowHeight = height;
	}

	public static Point getLastLocation() {
		return lastLocation;
	}

	public static Point getLastDragLocation() {
		return getLastLocation();
	}

	/**
	 * Draws the drop feedback at the pointer: a line over the row where the dragged nodes would
	 * be put when a position is available. The row is a table row, or on a tree the position among
	 * the siblings, where the pointer places the line.
	 */
	public static void showDropFeedback(Point location, Component view, int row, boolean dropAllowed, boolean positionAvailable, boolean boundsValid) {
		reset(view);
		lastLocation = location;
		if (view instanceof JTree) {
			targetPath = ((JTree) view).getPathForLocation(location.x, location.y);
		}
		if (positionAvailable) {
			int y;
			if (view instanceof JTable) {
				y = ((JTable) view).getCellRect(row, 0, true).y;
			} else {
				y = rowHeight > 0 ? location.y / rowHeight * rowHeight : location.y;
			}
			indicator = new Rectangle(0, y, view.getWidth(), 2);
			Graphics graphics = view.getGraphics();
			if (graphics != null) {
				graphics.setColor(view.getForeground());
				graphics.fillRect(indicator.x, indicator.y, indicator.width, indicator.height);
				graphics.dispose();
			}
		}
	}

	public static void updateDropLocation(Point location, Component view, int row, boolean scrolling, boolean canDrop, boolean canMove) {
		showDropFeedback(location, view, row, scrolling, canDrop, canMove);
	}
}
