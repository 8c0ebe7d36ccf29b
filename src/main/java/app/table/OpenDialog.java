package app.table;

import common.FileOpener;

import java.awt.Component;

/**
 * File opener whose chooser is PatchFileChooser, so opening offers the FC300 and SYSEX filters.
 */
public final class OpenDialog extends FileOpener {

	public OpenDialog( Component parent, String title, String applicationName ) {
		super(parent, title, applicationName);
	}

	@Override
	protected final PatchFileChooser createFileChooser() {
		return new PatchFileChooser();
	}

}
