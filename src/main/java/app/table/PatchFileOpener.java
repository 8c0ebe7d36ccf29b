package app.table;

import common.DirectoryField;

import java.awt.Component;

/**
 * File opener whose chooser is PatchFileChooser, so opening offers the FC300 and SYSEX filters.
 */
public final class PatchFileOpener extends DirectoryField {

	public PatchFileOpener( Component parent, String name, String title ) {
		super(parent, name, title);
	}

	@Override
	protected final PatchFileChooser createFileChooser() {
		return new PatchFileChooser();
	}

}
