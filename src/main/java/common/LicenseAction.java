/*
 * Shows the licence text, read from a resource inside the program, in a read-only scrolling dialog
 * over the main window. If the text cannot be read, the failure is logged and no dialog appears.
 */
package common;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Show the licence agreement.
 */
final class LicenseAction implements ActionListener {
	private MainFrame owner;

	LicenseAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		String text;
		// A missing resource makes getResourceAsStream return null, so readAllBytes throws, and
		// the broad catch below handles that case too.
		try (InputStream in = LicenseAction.class.getResourceAsStream("/docs/License.txt")) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ErrorLog.log("Application Error - License Agreement not found", ex);
			return;
		}
		// Word wrapping with no horizontal scrolling lets long paragraphs fit the fixed 500 by 400
		// pane.
		JTextArea area = new JTextArea(text);
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		JScrollPane pane = new JScrollPane(area);
		pane.setPreferredSize(new Dimension(500, 400));
		JOptionPane.showMessageDialog(owner, pane, "License Agreement for " + owner.getProductName(),
			JOptionPane.PLAIN_MESSAGE);
	}
}
