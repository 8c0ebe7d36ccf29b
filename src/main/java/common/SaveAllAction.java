/*
 * Saves each desktop document whose state reports it savable, skipping the owner's primary synth
 * frame.
 */
package common;

import javax.swing.JInternalFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save every document that has a file.
 */
final class SaveAllAction implements ActionListener {
	private MainFrame owner;

	SaveAllAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		JInternalFrame[] frames = owner.desktop.getAllFrames();
		for (int i = 0; i < frames.length; i++) {
			DocumentFrame doc = (DocumentFrame) frames[i];
			if (doc != owner.primarySynthFrame && doc.getDocumentState().isSavable()) {
				// false saves without asking for a name, unlike Save As, which passes true.
				doc.save(false);
			}
		}
	}
}
