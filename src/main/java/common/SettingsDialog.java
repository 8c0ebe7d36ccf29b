package common;

import java.awt.Frame;

/**
 * A modal settings dialog: OK applies the changes (applyChanges) and closes it; Cancel closes it
 * and changes nothing.
 */
public abstract class SettingsDialog extends ModalDialog {

	protected SettingsDialog(Frame owner, String title) {
		super(owner, title);
	}

	/**
	 * Stores the settings the dialog shows.
	 */
	public abstract void applyChanges();

	/**
	 * Shows the dialog until it is closed, then applies the changes if the user chose OK.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible && !isCancelled()) {
			applyChanges();
		}
	}
}
