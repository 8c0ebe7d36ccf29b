/*
 * Arranges the desktop's non-iconified internal frames side by side in equal-width, full-height
 * columns; a lone frame is maximized instead.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

/**
 * Tile visible frames horizontally
 */
final class TileHorizontalAction implements ActionListener {
	private MainFrame owner;

	TileHorizontalAction(MainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		JInternalFrame[] allframes = owner.desktop.getAllFrames();
		int number = 0;

		if (allframes.length == 0)
			return;
		else if (allframes.length == 1) {

			try {
				allframes[0].setMaximum(true);
			} catch (PropertyVetoException pve) {
				ErrorLog.log("Application Error", pve);
			}
		} else {

			// Counting the open frames gives the number of columns; if every frame is iconified,
			// nothing is moved or refreshed.
			for (int i = 0; i < allframes.length; i++) {
				if (allframes[i].isIcon() == false) {
					++number;
				}
			}
			if (number == 0)
				return;

			// Example: a 1000-pixel-wide desktop with three open frames gives columns 333 wide at
			// x 0, 333 and 666, and the leftover pixel stays empty.
			int sizeX = owner.desktop.getWidth() / number, posX = 0;
			int sizeY = owner.desktop.getHeight();
			for (int i = 0; i < allframes.length; i++) {
				if (allframes[i].isIcon() == false) {
					// A maximized frame is restored first so its maximized flag is cleared before
					// it gets column bounds; a veto is only logged.
					if (allframes[i].isMaximum()) {
						try {
							allframes[i].setMaximum(false);
						} catch (PropertyVetoException e1) {

							ErrorLog.log("Application Error", e1);
						}
					}
					allframes[i].setLocation(posX, 0);
					allframes[i].setSize(sizeX, sizeY);
					posX += sizeX;
				}
			}
		}
		owner.refreshState();
	}
}
