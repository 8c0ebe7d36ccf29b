/*
 * Opens an information dialog over the main frame. It shows the application name, the product
 * version, the license key and the activation message from LicenseManager, under the owner's
 * product name.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Show the program's name, version and licence state.
 */
final class AboutAction implements ActionListener {
	private MainFrame owner;

	AboutAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(owner, MainFrame.getAppName() + "\nVersion "
			+ LicenseManager.getProductVersion() + "\n\nLicense Key: " + LicenseManager.getLicenseKey()
			+ "\n" + LicenseManager.getActivationMessage(), "About " + owner.getProductName(),
			JOptionPane.INFORMATION_MESSAGE);
	}
}
