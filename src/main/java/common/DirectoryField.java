package common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A directory field: the directory's path, and a button that picks another directory with the
 * file chooser createFileChooser gives.
 */
public abstract class DirectoryField extends JPanel {

	private Component parent;

	private String title;

	private JTextField directoryField = new JTextField(20);

	/**
	 * The name tells this field apart; the title is the chooser's title.
	 */
	protected DirectoryField(Component parent, String name, String title) {
		super(new BorderLayout(4, 0));
		this.parent = parent;
		this.title = title;
		setName(name);
		JButton browseButton = new JButton("...");
		browseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseDirectory();
			}
		});
		add(directoryField, BorderLayout.CENTER);
		add(browseButton, BorderLayout.EAST);
	}

	protected abstract JFileChooser createFileChooser();

	public void setDirectory(String directory) {
		directoryField.setText(directory);
	}

	public String getDirectory() {
		return directoryField.getText();
	}

	private void chooseDirectory() {
		JFileChooser chooser = createFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle(title);
		chooser.setCurrentDirectory(new File(getDirectory()));
		if (chooser.showDialog(parent, "Select") == JFileChooser.APPROVE_OPTION) {
			setDirectory(chooser.getSelectedFile().getAbsolutePath());
		}
	}
}
