/*
 * Maximises every internal frame on the owner's desktop, then refreshes the owner's state.
 */
package common;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Maximise every document window.
 */
final class MaximiseWindowsAction implements ActionListener {
	private MainFrame owner;

	MaximiseWindowsAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		JInternalFrame[] frames = owner.desktop.getAllFrames();
		// The try encloses the whole loop, so a veto on one frame leaves the frames after it
		// unchanged.
		try {
			for (int i = 0; i < frames.length; i++) {
				frames[i].setMaximum(true);
			}
		}
		catch (PropertyVetoException pve) {
			ErrorLog.log("Application Error", pve);
		}
		owner.refreshState();
	}
}
