/*
 * Asks the user for a workspace file, fills a WorkSpace from the main frame and writes it as XML
 * with java.beans.XMLEncoder, with the busy indicator shown throughout.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

/**
 * Save the current workspace to the file system
 */
final class SaveWorkspaceAction implements ActionListener {

  private MainFrame owner;

  SaveWorkspaceAction(MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {
    // The busy state ends after the dialog whether the user cancels or encoding fails, because
    // encoding errors are caught below.
    BusyState.begin(owner);
    FileSelectionDialog fd = owner.getFileDialog();

    if (fd.showDialog(owner, owner.getAppName()
        + " - Select the file to save to", owner.currentDirectory, null, FileType.EXW,
        "Workspace")) {

      WorkSpace workspace = new WorkSpace();
      workspace.saveWorkSpace(owner);

      try {
        java.beans.XMLEncoder enc = new java.beans.XMLEncoder(
            new BufferedOutputStream(new FileOutputStream(fd
                .getSelectedFile())));

        // These delegates must be registered before writeObject so the encoder knows how to write
        // list selection models and synth table types.
        enc.setPersistenceDelegate(
            javax.swing.DefaultListSelectionModel.class,
            new ListSelectionModelPersistenceDelegate());
        enc.setPersistenceDelegate(common.synth.SynthTableType.class,
            new common.synth.SynthTableType.PersistenceDelegate());
        enc.writeObject(workspace);

        enc.flush();
        enc.close();
      } catch (Exception ex) {
        // On failure the user sees the exception message and the full exception goes to the log.
        JOptionPane.showMessageDialog(owner, "Run Time Error: "
            + ex.getMessage(), owner.getAppName(),
            JOptionPane.ERROR_MESSAGE);
        ErrorLog.log("Application Error", ex);
      }
    }
    BusyState.end(owner);

  }

}
