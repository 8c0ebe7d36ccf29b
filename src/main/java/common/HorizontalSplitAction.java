package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Split the selected document into a left and a right pane.
 */
final class HorizontalSplitAction implements ActionListener {
	private MainFrame owner;

	HorizontalSplitAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();
		if (doc != null) {
			doc.setSplit(true, true);
		}
		owner.refreshState();
	}
}
