/*
 * Shows the registration dialog in a loop until the user closes it. Each pass rebuilds the panel,
 * so the three licence status lines are read afresh from LicenseManager after every step. The key
 * and licence fields are reused across passes, so text the user typed is kept. When the loop ends,
 * the owner updates everything.
 */
package common;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Register and activate the program: the user enters the licence key and licence text, saves
 * them, activates online or writes a manual activation request, and sees the licence state after
 * each step.
 */
final class RegisterAction implements ActionListener {
	private static final String[] OPTIONS = { "Register", "Activate Online", "Manual Activation Request", "Close" };

	private MainFrame owner;

	RegisterAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Pre-filled with the stored key; the licence text always starts empty.
		JTextField keyField = new JTextField(LicenseManager.getLicenseKey(), 30);
		JTextArea licenseArea = new JTextArea(5, 30);
		licenseArea.setLineWrap(true);
		// Only Register sets this, in this run, so a manual activation request needs a valid key
		// saved in the same dialog session.
		boolean registered = false;
		int choice;
		do {
			JPanel fields = new JPanel(new BorderLayout(5, 5));
			fields.add(keyField, BorderLayout.NORTH);
			fields.add(new JScrollPane(licenseArea), BorderLayout.CENTER);
			JPanel status = new JPanel(new GridLayout(0, 1));
			status.add(new JLabel(LicenseManager.getKeyStatusMessage()));
			status.add(new JLabel(LicenseManager.getLicenseFileMessage()));
			status.add(new JLabel(LicenseManager.getActivationMessage()));
			fields.add(status, BorderLayout.SOUTH);
			choice = JOptionPane.showOptionDialog(owner, fields, "Register and Activate " + owner.getProductName(),
				JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, OPTIONS, OPTIONS[0]);
			if (choice == 0) {
				LicenseManager.saveLicense(keyField.getText().trim(), licenseArea.getText().trim());
				registered = LicenseManager.isKeyValid();
			}
			else if (choice == 1) {
				LicenseManager.autoActivate();
			}
			else if (choice == 2 && registered) {
				LicenseManager.writeManualActivationRequest();
				JOptionPane.showMessageDialog(owner, "The activation request was written to\n"
					+ LicenseManager.getLicenseDir(), MainFrame.getAppName(), JOptionPane.INFORMATION_MESSAGE);
			}
			else if (choice == 2) {
				JOptionPane.showMessageDialog(owner, "Register the License Key first.", MainFrame.getAppName(),
					JOptionPane.INFORMATION_MESSAGE);
			}
		} while (choice >= 0 && choice < 3);
		owner.updateAll();
	}
}
