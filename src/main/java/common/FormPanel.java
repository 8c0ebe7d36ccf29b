package common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A form: rows of a label and a field, the labels in the first column and the fields in the second.
 */
public class FormPanel extends JPanel {

	private int rows = 0;

	public FormPanel() {
		super(new GridBagLayout());
	}

	public void addRow(String label, JComponent component) {
		addLabeledRow(new JLabel(label), component);
	}

	public void addLabeledRow(JLabel label, JComponent component) {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridy = rows++;
		constraints.insets = new Insets(4, 6, 4, 6);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridx = 0;
		add(label, constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(component, constraints);
	}
}
