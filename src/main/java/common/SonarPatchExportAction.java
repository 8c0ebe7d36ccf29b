package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exports the patch names as a Sonar patch script. The FC300 does not offer it, so the menu hides the item.
 */
final class SonarPatchExportAction implements ActionListener {
	private MainFrame owner;

	SonarPatchExportAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Nothing to do for the FC300.
	}
}
