/*
 * Handles the OK button of the import dialog: it ends the MIDI listening loop and closes the
 * window, leaving the cancelled flag false.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonListener implements ActionListener {
  

  
  private MidiImportDialog dialog;
  
  
  OkButtonListener(MidiImportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    dialog.waiting = false;
    dialog.dialog.setVisible(false);
    dialog.dialog.dispose();
  }

}
