/*
 * Builds a modal dialog whose content pane setter wraps the given content on a backdrop, with OK
 * and Cancel below it. OK marks the result as not cancelled, while Cancel and Escape mark it
 * cancelled. Both buttons dispose the dialog, which ends the modal wait. Callers then read the
 * result through cancelled() or isCancelled(), which return the same flag.
 */
package common;

import common.ui.BackdropPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A modal dialog with OK and Cancel buttons below the content the subclass sets, on a backdrop;
 * Enter means OK and Escape Cancel. It remembers whether the user cancelled.
 */
public class ModalDialog extends JDialog {

	/**
	 * Starts true, so closing the window without pressing a button counts as cancelled.
	 */
	private boolean cancelled = true;

	public ModalDialog(Frame owner, String title) {
		super(owner, title, true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	@Override
	public void setContentPane(Container content) {
		JButton okButton = new JButton(new AbstractAction("OK") {
			public void actionPerformed(ActionEvent e) {
				cancelled = false;
				dispose();
			}
		});
		AbstractAction cancel = new AbstractAction("Cancel") {
			public void actionPerformed(ActionEvent e) {
				cancelled = true;
				dispose();
			}
		};
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.setOpaque(false);
		buttons.add(okButton);
		buttons.add(new JButton(cancel));
		JPanel pane = new BackdropPanel();
		pane.setLayout(new BorderLayout());
		pane.add(content, BorderLayout.CENTER);
		pane.add(buttons, BorderLayout.SOUTH);
		super.setContentPane(pane);
		// Makes Enter press OK.
		getRootPane().setDefaultButton(okButton);
		// Escape anywhere in the focused dialog runs the same action as the Cancel button.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
			.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
		getRootPane().getActionMap().put("cancel", cancel);
	}

	public final boolean cancelled() {
		return cancelled;
	}

	public final boolean isCancelled() {
		return cancelled;
	}
}
