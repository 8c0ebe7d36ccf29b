/*
 * Tree cell renderer for the patch tree. Node text is blue while the controller memory lock is set
 * and black otherwise, and selected cells get a yellow background and border.
 */
package app.table;

import common.synth.SynthConfig;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import valsaTra.Fc300Controller;

public final class PatchTreeRenderer extends DefaultTreeCellRenderer {

	private PatchTree patchTree;
	
	public PatchTreeRenderer(PatchTree patchTree) {
		super();
		this.patchTree = patchTree;
		// In transparent mode, unselected cells use the tree's background colour with zero alpha
		// and are not opaque, so whatever lies behind the tree shows through.
		if (SynthConfig.transparent == true) {
			Color color = patchTree.getBackground();
			super.setBackgroundNonSelectionColor(new Color(color.getRed(),
				color.getGreen(), color.getBlue(), 0));
			super.setOpaque(false);
		}
	}
	
	@Override
	public final Component getTreeCellRendererComponent(JTree tree,
		Object value, boolean sel, boolean expanded, boolean leaf, int row,
		boolean hasFocus ) {
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
			row, hasFocus);
	boolean memoryLocked;
		// Without a root controller the lock is treated as off.
		if ( patchTree.root != null ) {
		memoryLocked = Fc300Controller.isLocked();
		} else {
		memoryLocked = false;
		}
		if ( memoryLocked == true )
		super.setForeground( Color.blue );
		else
		super.setForeground( Color.black );
		super.setBackgroundSelectionColor( Color.yellow );
		super.setBorderSelectionColor( Color.yellow );
		return this;
	}
	
}
