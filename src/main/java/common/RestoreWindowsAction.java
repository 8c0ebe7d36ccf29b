/*
 * Brings every internal frame on the owner's desktop out of its icon and maximised states, then
 * refreshes the owner's state.
 */
package common;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Restore every document window to its normal size.
 */
final class RestoreWindowsAction implements ActionListener {
	private MainFrame owner;

	RestoreWindowsAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		JInternalFrame[] frames = owner.desktop.getAllFrames();
		try {
			for (int i = 0; i < frames.length; i++) {
				// Each frame is de-iconified before it is unmaximised; a veto ends the loop and is
				// logged.
				frames[i].setIcon(false);
				frames[i].setMaximum(false);
			}
		}
		catch (PropertyVetoException pve) {
			ErrorLog.log("Application Error", pve);
		}
		owner.refreshState();
	}
}
