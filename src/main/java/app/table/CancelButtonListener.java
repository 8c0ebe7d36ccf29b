/*
 * Handles the Cancel button of the MIDI import dialog: it ends the listening loop, marks the
 * import as cancelled and closes the window.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {
  
  
  private MidiImportDialog dialog;
  
  
  CancelButtonListener(MidiImportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    dialog.waiting = false;
    dialog.cancelled = true;
    dialog.dialog.setVisible(false);
    dialog.dialog.dispose();
  }
}
