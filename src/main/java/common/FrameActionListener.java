/*
 * Re-activates the desktop's selected document frame when fired, then refreshes the main frame's
 * state; with no frame selected it does nothing.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Activate the selected document frame again
 */
final class FrameActionListener implements ActionListener {
  private MainFrame owner;

  FrameActionListener(MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent ae) {
    DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();

    if (doc != null) {
      doc.activate();
      owner.refreshState();
    }
  }
}
