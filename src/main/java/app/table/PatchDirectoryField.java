package app.table;

import common.DirectoryField;

import java.awt.Component;

/**
 * Directory field whose chooser is PatchFileChooser, so browsing offers the FC300 and SYSEX filters.
 */
public final class PatchDirectoryField extends DirectoryField {

	public PatchDirectoryField( Component parent, String name, String title ) {
		super(parent, name, title);
	}

	@Override
	protected final PatchFileChooser createFileChooser() {
		return new PatchFileChooser();
	}

}
