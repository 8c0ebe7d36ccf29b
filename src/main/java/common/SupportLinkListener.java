/*
 * Opens the support page in the system browser through java.awt.Desktop. It goes ahead only when
 * the desktop and its browse action are supported; otherwise the click does nothing.
 */
package common;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.swing.JOptionPane;

/**
 * Event handling for Support menu item.  This method launches the
 * default browser application to open the support web link.
 *
 */

final class SupportLinkListener implements ActionListener {

	private MainFrame frame;

	SupportLinkListener ( MainFrame frame ) {

		this.frame = frame;

	}

	public final void actionPerformed ( ActionEvent e ) {

		Desktop desktop;

		if ( Desktop.isDesktopSupported() ) {

			desktop = Desktop.getDesktop();

			if ( desktop != null ) {

				if ( desktop.isSupported ( Desktop.Action.BROWSE ) ) {

					try {
						desktop.browse ( new URI ( "http://www.acme-toolworks.example/support.html" ) );
					}
					catch ( Exception ex ) {

						// Any failure, including a bad URI or a browser error, is shown to the
						// user with the frame's title and is also logged.
						JOptionPane.showMessageDialog ( frame, "Cannot open support link in browser: " + ex.getMessage(),
							frame.getAppTitle(), JOptionPane.ERROR_MESSAGE );
						ErrorLog.log ( "Cannot open support link in browser", ex );

					}

				}

			}

		}

	}

}
