/*
 * Copies the manual, bundled as a class-path resource, to a temporary file and asks the platform
 * to open it, reporting any failure.
 */
package common;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

/**
 * Open the PDF manual in the platform's viewer; skipped quietly where the platform cannot open
 * files.
 */
final class PdfDocumentationAction implements ActionListener {
	private MainFrame owner;

	PdfDocumentationAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
			return;
		}
		// A missing resource gives a null stream, so Files.copy throws and the error path reports
		// it.
		try (InputStream in = PdfDocumentationAction.class.getResourceAsStream("/docs/Manual.pdf")) {
			File manual = File.createTempFile(owner.getProductName() + " Manual", ".pdf");
			manual.deleteOnExit();
			// REPLACE_EXISTING is needed because createTempFile has already created the empty
			// file.
			Files.copy(in, manual.toPath(), StandardCopyOption.REPLACE_EXISTING);
			Desktop.getDesktop().open(manual);
		}
		catch (Exception ex) {
			JOptionPane.showMessageDialog(owner, "Cannot open the PDF documentation: " + ex.getMessage(),
				MainFrame.getAppTitle(), JOptionPane.ERROR_MESSAGE);
			ErrorLog.log("Cannot open the PDF documentation", ex);
		}
	}
}
