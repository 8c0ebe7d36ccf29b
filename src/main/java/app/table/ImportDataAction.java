/*
 * Reads patch data into this tree through SysexMessageReader after the user confirms the change.
 * Confirmation is asked for the first selected node. The reader gets the factory, the tree's undo
 * support, the factory's current controller and the tree's root controller, and then all views are
 * refreshed.
 */
package app.table;

import fc.sysex.SysexMessageReader;
import common.synth.MidiEvent;
import common.synth.MidiRecord;
import common.synth.TreeAction;
import valsaTra.Fc300Controller;
import valsaTra.Fc300Factory;

import javax.swing.tree.TreePath;

import app.patch.Fc300Patch;
import app.patch.PatchCollection;

public final class ImportDataAction extends TreeAction {

	private PatchTree tree;
	
	ImportDataAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}
	
	@Override
	protected final void execute(MidiRecord record) {
	MidiEvent[] eventArray = null;
		tree.paintAll( tree.getGraphics() );
		TreePath[] paths = tree.getSelectionPaths();
		// Declining the confirmation returns before the reader is called.
		if (tree.confirmChange( paths[0].getLastPathComponent(), true ) == false)
		return;
		if ( paths[0].getLastPathComponent() instanceof Fc300Controller ) {
		Fc300Controller object = (Fc300Controller)paths[0].getLastPathComponent();
		MidiEvent[] patches = object.getPatches().toEventArray();
		eventArray = new MidiEvent[ patches.length ];
		for ( int i = 0; i < patches.length; i++ ) {
			eventArray[i] = patches[i];
		}
		} else if ( paths[0].getLastPathComponent() instanceof PatchCollection ) {
			PatchCollection object = (PatchCollection)paths[0].getLastPathComponent();
			eventArray = object.toEventArray();
		} else if ( paths[0].getLastPathComponent() instanceof Fc300Patch ) {
			eventArray = new MidiEvent[paths.length];
			for ( int i = 0; i < paths.length; i++ ) {
				eventArray[i] = (MidiEvent)paths[i].getLastPathComponent();
			}
		}
	// The current controller comes from the factory cast to Fc300Factory. It and the tree root are
	// handed to the reader as separate arguments.
	Fc300Controller controller = (Fc300Controller)((Fc300Factory)tree.frame.getFactory()).getCurrentController();
		SysexMessageReader.receivePatch( tree.frame.getFactory(), tree.undoSupport, controller, tree.root);
		tree.frame.getFactory().updateAll();
	}

}
