package common;

import common.ui.BackdropPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal settings dialog: its content above an OK and a Cancel button. OK applies the changes
 * (applyChanges) and closes the dialog; Cancel closes it and changes nothing.
 */
public abstract class SettingsDialog extends JDialog {

	protected SettingsDialog(Frame owner, String title) {
		super(owner, title, true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Stores the settings the dialog shows.
	 */
	public abstract void applyChanges();

	/**
	 * Shows the content with the OK and Cancel buttons below it, on a backdrop.
	 */
	@Override
	public void setContentPane(Container content) {
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyChanges();
				dispose();
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.setOpaque(false);
		buttons.add(okButton);
		buttons.add(cancelButton);
		BackdropPanel pane = new BackdropPanel();
		pane.setLayout(new BorderLayout());
		pane.add(content, BorderLayout.CENTER);
		pane.add(buttons, BorderLayout.SOUTH);
		super.setContentPane(pane);
		getRootPane().setDefaultButton(okButton);
	}
}
