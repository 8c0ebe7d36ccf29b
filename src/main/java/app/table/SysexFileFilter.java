/*
 * File filter titled SYSEX Files (SYX,FS-SYX) that accepts folders and files ending in syx or
 * fs-syx.
 */
package app.table;

import common.ExtensionFileFilter;
import common.FileType;

import java.io.File;

final class SysexFileFilter extends ExtensionFileFilter {

	SysexFileFilter() {
		super("", "SYSEX Files (SYX,FS-SYX)", FileType.FS1R_SYX);
	}

	@Override
	public final boolean accept( File file) {
	String extension;
		if ( file.isDirectory() ) {
			return true;
		}
		// A file with no extension is rejected.
		if ( ( extension = getExtension( file ) ) != null) {
			if (extension.equals("syx") || extension.equals("fs-syx")) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

}
