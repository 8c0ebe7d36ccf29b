/*
 * File chooser for patch files with three filters: all FC300 files, sysex files and workspace
 * files. setFileType picks the active filter from the requested type. accepts checks a file name
 * against that type's extension.
 */
package app.table;

import common.FileSelectionDialog;
import common.FileType;

import java.io.File;

public final class PatchFileChooser extends FileSelectionDialog {

	private Fc300FileFilter allFilter;

	private SysexFileFilter sysexFilter;

	private ExwFileFilter exwFilter;
	
	public PatchFileChooser() {
		super();
		allFilter = new Fc300FileFilter();
		sysexFilter = new SysexFileFilter();
		exwFilter = new ExwFileFilter();
	}

	@Override
	public final boolean accepts( File file, FileType fileType ) {
	// The name is compared in lower case, so SOUND.SYX matches .syx.
	String extension = file.getName().toUpperCase().toLowerCase();
		switch( fileType ) {
			case EXW:
				if ( extension.endsWith( ".exw" ) == true )
				return true;
				break;
			case FC300_SYX:
			case SYX:
				if ( extension.endsWith( ".syx" ) == true )
				return true;
				break;
			default:
				break;
		}
		return false;
	}

	@Override
	public final void setFileType( FileType fileType ) {
		this.fileType = fileType;
		switch( fileType ) {
			case FC300_SYX:
			case SYX:
				super.setFileFilter( sysexFilter );
				break;
			case FC300_ALL:
				super.setFileFilter( allFilter );
				break;
			case EXW:
				super.setFileFilter( exwFilter );
				break;
			default:
				break;
		}
	}

	@Override
	protected final void addFilters() {
		// Only the all-files and sysex filters are listed, with all-files active; the workspace
		// filter is used only when setFileType is given EXW.
		super.addChoosableFileFilter( allFilter );
		super.addChoosableFileFilter( sysexFilter );
		super.setFileFilter( allFilter );
	}

}
