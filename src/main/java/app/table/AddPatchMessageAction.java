/*
 * Adds one or more messages under the selected node as a single command. Selected or unselected
 * patch collections get patch messages, and any other target gets control pedal messages. Holding
 * ALT first asks for the count through AddMessagesDialog. Any exception is logged and shown in an
 * error box.
 */
package app.table;

import common.ErrorLog;
import common.MainFrame;
import common.synth.MidiRecord;
import common.synth.TreeAction;

import java.awt.event.InputEvent;

import javax.swing.JOptionPane;

import commands.AddControlPedalCommand;
import commands.AddPatchCommand;
import app.patch.SelectedPatchCollection;
import app.patch.UnselectedPatchCollection;

final class AddPatchMessageAction extends TreeAction {

	private PatchTree tree;
	
	AddPatchMessageAction(PatchTree tree) {
		super(tree, "Add Patch Message");
		this.tree = tree;
	}
	
	@Override
	protected final void execute(MidiRecord record) {
		try {
		// Without ALT exactly one message is added.
		int count = 1;
			// with ALT held, ask how many messages to add
			if ((modifiers & InputEvent.ALT_MASK ) != 0) {
			AddMessagesDialog dialog = new AddMessagesDialog(tree.frame, 120,
				((record.getTarget() instanceof SelectedPatchCollection) || (record.getTarget() instanceof UnselectedPatchCollection)) ? "Patch" : "Control Pedal");
				dialog.setVisible(true);
				// Cancelling the dialog leaves the target unchanged and applies no command.
				if (dialog.cancelled() == true)
				return;
				count = dialog.getCount();
			}
			if ((record.getTarget() instanceof SelectedPatchCollection) || (record.getTarget() instanceof UnselectedPatchCollection)) {
				apply(new AddPatchCommand(record.getTarget(), count));
			} else {
				apply(new AddControlPedalCommand(record.getTarget(), count));
			}
		} catch (Exception exception) {
			ErrorLog.log("Application Error", exception);
			JOptionPane.showMessageDialog(tree.frame, exception.getMessage(),
				MainFrame.getApplicationName() + " Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
	}

}
