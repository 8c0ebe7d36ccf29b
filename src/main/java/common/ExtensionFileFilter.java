package common;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one extension.
 */
public class ExtensionFileFilter extends FileFilter {

	private final String extension;

	private final String description;

	public ExtensionFileFilter(String extension, String description, FileType type) {
		this.extension = extension;
		this.description = description;
	}

	@Override
	public boolean accept(File file) {
		return file.isDirectory() || extension.equals(getExtension(file));
	}

	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * The file's extension in lower case, without the dot; null for a name without one.
	 */
	protected String getExtension(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		if (dot <= 0 || dot == name.length() - 1) {
			return null;
		}
		return name.substring(dot + 1).toLowerCase();
	}
}
