package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Show the tree in the second pane of the selected document.
 */
final class BottomTreeAction implements ActionListener {
	private MainFrame owner;

	BottomTreeAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();
		if (doc != null) {
			doc.setBottomTreeView(true);
		}
		owner.refreshState();
	}
}
