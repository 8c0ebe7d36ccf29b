/*
 * Stacks the desktop's non-iconified internal frames in equal-height, full-width rows from the
 * top; a single frame is maximized instead.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

/**
 * Tile visible frames vertically
 */
final class TileVerticalAction implements ActionListener {
  private MainFrame owner;

  TileVerticalAction(MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {
    JInternalFrame[] allframes = owner.desktop.getAllFrames();
    int number = 0;

    if (allframes.length == 0) {
      return;
    } else if (allframes.length == 1) {
      // With exactly one frame, it is maximized without any check on whether it is iconified.
      try {
        allframes[0].setMaximum(true);
      } catch (PropertyVetoException pve) {
        ErrorLog.log("Application Error", pve);
      }
    } else {
      for (int i = 0; i < allframes.length; i++) {
        if (allframes[i].isIcon() == false) {
          ++number;
        }
      }

      // If every frame is iconified, nothing is moved and the refresh is skipped.
      if (number == 0) {
        return;
      }
      int sizeX = owner.desktop.getWidth();
      // Example: a 600-pixel-high desktop with four open frames gives rows 150 high at y 0, 150,
      // 300 and 450; any remainder from the division stays empty.
      int sizeY = owner.desktop.getHeight() / number;
      int posY = 0;

      for (int i = 0; i < allframes.length; i++) {
        if (allframes[i].isIcon() == false) {
          // A maximized frame is restored first so its maximized flag is cleared before it gets
          // row bounds; a veto is only logged and sizing continues.
          if (allframes[i].isMaximum()) {
            try {
              allframes[i].setMaximum(false);
            } catch (PropertyVetoException e1) {
              ErrorLog.log("Application Error", e1);
            }
          }

          allframes[i].setLocation(0, posY);
          allframes[i].setSize(sizeX, sizeY);
          posY += sizeY;

        }
      }
    }
    owner.refreshState();
  }
}
