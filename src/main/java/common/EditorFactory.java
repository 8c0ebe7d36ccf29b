/*
 * Keeps the objects a document's views share (the owning frame, its state, help and undo support)
 * so that a subclass can build a tree view and a table view from them. The constructor only stores
 * these objects. The tree and table fields are left for the subclass to fill in createTree and
 * createTable.
 */
package common;

import common.synth.SynthFrameState;
import common.synth.SynthTable;
import common.synth.SynthTreeBase;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.undo.UndoableEditSupport;

/**
 * Makes the views of a document: the tree and the table that show and edit its model.
 */
public abstract class EditorFactory {

	protected DocumentFrame owner;

	protected SynthFrameState controller;

	protected HelpSet helpSet;

	protected HelpBroker helpBroker;

	protected UndoableEditSupport undoSupport;

	protected SynthTreeBase tree;

	protected SynthTable table;

	protected EditorFactory(DocumentFrame owner, SynthFrameState controller, HelpSet helpSet,
			HelpBroker helpBroker, UndoableEditSupport undoSupport) {
		this.owner = owner;
		this.controller = controller;
		this.helpSet = helpSet;
		this.helpBroker = helpBroker;
		this.undoSupport = undoSupport;
	}

	/**
	 * Each product subclass decides how its tree and table are built.
	 */
	public abstract SynthTreeBase createTree();

	public abstract SynthTable createTable();
}
