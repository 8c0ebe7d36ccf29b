package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Show the table in the second pane of the selected document.
 */
final class BottomTableAction implements ActionListener {
	private MainFrame owner;

	BottomTableAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();
		if (doc != null) {
			doc.setBottomTreeView(false);
		}
		owner.refreshState();
	}
}
