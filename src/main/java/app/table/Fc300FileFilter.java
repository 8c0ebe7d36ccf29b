/*
 * File filter shown as FC300 Files that overrides the extension check to accept folders and files
 * ending in syx, mid or fc-syx.
 */
package app.table;

import common.ExtensionFileFilter;
import common.FileType;

import java.io.File;

final class Fc300FileFilter extends ExtensionFileFilter {

	Fc300FileFilter() {
		super("", "FC300 Files", FileType.EMPTY);
	}

	@Override
	public final boolean accept( File file ) {
	String extension;
		if ( file.isDirectory() ) {
			return true;
		}
		// A file with no extension is rejected.
		if ( ( extension = getExtension( file ) ) != null) {
			if (extension.equals("syx") || extension.equals("mid") || 
				extension.equals("fc-syx")) 
				return true;
			else
			return false;
		}
		return false;
	}

}
