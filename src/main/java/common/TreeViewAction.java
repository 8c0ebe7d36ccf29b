package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Show the tree in the first (or only) pane of the selected document.
 */
final class TreeViewAction implements ActionListener {
	private MainFrame owner;

	TreeViewAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();
		if (doc != null) {
			doc.setTreeView(true);
		}
		owner.refreshState();
	}
}
