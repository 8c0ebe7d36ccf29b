package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save the selected document under a name the user chooses.
 */
final class SaveAsAction implements ActionListener {
	private MainFrame owner;

	SaveAsAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();
		if (doc != null) {
			doc.save(true);
		}
	}
}
