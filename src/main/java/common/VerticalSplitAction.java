package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Split the selected document into a top and a bottom pane.
 */
final class VerticalSplitAction implements ActionListener {
	private MainFrame owner;

	VerticalSplitAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();
		if (doc != null) {
			doc.setSplit(true, false);
		}
		owner.refreshState();
	}
}
