/*
 * Closes the desktop's selected document frame when the action fires, then asks the main frame to
 * refresh its state.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close the selected editor frame, if one is selected.
 */
final class CloseFrameAction implements ActionListener {
  private MainFrame owner;

  CloseFrameAction(MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent ae) {
    DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();

    // With no frame selected nothing happens, not even a refresh.
    if (doc != null) {
      doc.closeFrame();
      owner.refreshState();
    }
  }
}
