/*
 * File filter for workspace files with the exw extension.
 */
package app.table;

import common.ExtensionFileFilter;
import common.FileType;

final class ExwFileFilter extends ExtensionFileFilter {

	ExwFileFilter() {
		super("exw", "Workspace Files (EXW)", FileType.EMPTY);
	}

}
