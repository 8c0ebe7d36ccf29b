package common;

import java.awt.Component;
import java.io.File;

import javax.help.CSH;
import javax.swing.JFileChooser;

/**
 * The file chooser of the documents. A product subclass adds its filters and says which files
 * belong to which file type; choose then returns the file and its type.
 */
public class FileSelectionDialog extends JFileChooser {

	protected FileType fileType;

	private File chosenFile;

	private FileType chosenType;

	public FileSelectionDialog() {
		super();
	}

	/**
	 * Adds the product's filters; called before each choice.
	 */
	protected void addFilters() {
	}

	/**
	 * True when the file is one of the type's files.
	 */
	public boolean accepts(File file, FileType type) {
		String extension = FileType.getExtension(type);
		return !extension.isEmpty() && file.getName().toLowerCase().endsWith(extension);
	}

	public void setFileType(FileType type) {
		this.fileType = type;
	}

	/**
	 * Lets the user choose a file, starting in the folder with the file selected; a name typed
	 * without an extension gets the type's. False when the user cancelled.
	 */
	public boolean choose(Component parent, String title, File dir, File selected, FileType type, String helpId) {
		resetChoosableFileFilters();
		addFilters();
		setFileType(type);
		setDialogTitle(title);
		setCurrentDirectory(dir);
		setSelectedFile(selected);
		CSH.setHelpIDString(this, helpId);
		if (showDialog(parent, "OK") != APPROVE_OPTION || getSelectedFile() == null) {
			return false;
		}
		chosenFile = getSelectedFile();
		if (chosenFile.getName().indexOf('.') < 0) {
			chosenFile = new File(chosenFile.getPath() + FileType.getExtension(type));
			setSelectedFile(chosenFile);
		}
		chosenType = type;
		if (!accepts(chosenFile, type)) {
			FileType[] types = FileType.values();
			for (int i = 0; i < types.length; i++) {
				if (accepts(chosenFile, types[i])) {
					chosenType = types[i];
					break;
				}
			}
		}
		return true;
	}

	public boolean showDialog(MainFrame owner, String title, File dir, File selected, FileType type, String helpId) {
		return choose(owner, title, dir, selected, type, helpId);
	}

	public File getChosenFile() {
		return chosenFile;
	}

	public FileType getChosenType() {
		return chosenType;
	}
}
