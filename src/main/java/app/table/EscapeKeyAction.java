/*
 * Bound to the Escape key of the import dialog, it ends the MIDI listening loop and closes the
 * window but leaves the cancelled flag unset.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class EscapeKeyAction extends AbstractAction {

  
  private MidiImportDialog dialog;
  
  
  EscapeKeyAction(MidiImportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    dialog.waiting = false;
    dialog.dialog.setVisible(false);
    dialog.dialog.dispose();
  }


}
