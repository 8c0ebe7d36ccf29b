/*
 * Asks for a work space file, decodes its XML into a WorkSpace and lets it restore the owner's
 * documents, all inside the busy state.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.FileInputStream;

import javax.swing.JOptionPane;

/**
 * Open the documents of a saved work space and lay them out again.
 */
final class OpenWorkspaceAction implements ActionListener {
	private MainFrame owner;

	OpenWorkspaceAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		BusyState.begin(owner);
		FileSelectionDialog fd = owner.getFileDialog();
		if (fd.showDialog(owner, MainFrame.getAppName() + " - Select the work space to open",
			owner.currentDirectory, null, FileType.EXW, "Workspace")) {
			// Any failure is shown to the user and logged, including a file whose object is not a
			// WorkSpace; the stream closes with the decoder.
			try (XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(fd.getChosenFile())))) {
				((WorkSpace) decoder.readObject()).restoreWorkSpace(owner);
			}
			catch (Exception ex) {
				JOptionPane.showMessageDialog(owner, "Run Time Error: " + ex.getMessage(),
					MainFrame.getAppName(), JOptionPane.ERROR_MESSAGE);
				ErrorLog.log("Application Error", ex);
			}
		}
		// Reached after a cancel, a success or a failure alike.
		BusyState.end(owner);
	}
}
