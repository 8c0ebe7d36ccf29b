/*
 * Sends patch data from the selected tree nodes through ExportControllerMemoryCommand after the
 * user confirms the change. The events come from the whole controller, from one patch collection
 * or from the selected patches. The command runs at once, all views are refreshed, and then it may
 * be posted for undo.
 */
package app.table;

import commands.ExportControllerMemoryCommand;
import common.synth.MidiEvent;
import common.synth.MidiRecord;
import common.synth.TreeAction;
import valsaTra.Fc300Factory;

import javax.swing.tree.TreePath;

import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import valsaTra.Fc300Controller;

public final class ExportDataAction extends TreeAction {

	private PatchTree tree;
	
	ExportDataAction(PatchTree tree) {
		super(tree);
		this.tree = tree;
	}
	
	@Override
	protected final void execute(MidiRecord record) {
	MidiEvent[] eventArray = null;
		tree.paintAll( tree.getGraphics() );
		TreePath[] paths = tree.getSelectionPaths();
		if (tree.confirmChange( paths[0].getLastPathComponent(), true ) == false)
		return;
		// Only the first selected path decides the source kind. For a controller node, its patch
		// list is copied element by element into a new array of the same length.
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
			// Patch nodes export every selected path; for example, three selected patches give an
			// array of three events, each cast to MidiEvent.
			eventArray = new MidiEvent[paths.length];
			for ( int i = 0; i < paths.length; i++ ) {
				eventArray[i] = (MidiEvent)paths[i].getLastPathComponent();
			}
		}
	ExportControllerMemoryCommand command = new ExportControllerMemoryCommand(tree.getParent(),
		Fc300Factory.getDeviceController(), eventArray);
		// redo performs the export immediately, before any posting to undo support.
		command.redo();
		tree.frame.getFactory().updateAll();
		// The command is posted only when it is significant and this tree's controller differs
		// from the current one.
		if ((tree.root != tree.frame.getFactory().getCurrentController()) && (command.isSignificant() == true)) {
			tree.undoSupport.postEdit(command);
		}
	}

}
