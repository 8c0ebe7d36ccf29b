/*
 * Builds a modal Find Category dialog with one combo box of items, preselected at the given index,
 * and centres it over the given rectangle. The caller reads the choice back through
 * getSelectedIndex.
 */
package common;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

/**
 * Find Category: asks which of the list's items to find.
 */
public final class ListDialog extends ModalDialog {

	private final JComboBox itemCombo;

	public ListDialog(MainFrame owner, Rectangle location, int listIndex, Vector items) {
		super(owner, "Find Category");
		itemCombo = new JComboBox(items);
		// An index past the end of the list keeps the combo box's default selection.
		if (listIndex < items.size()) {
			itemCombo.setSelectedIndex(listIndex);
		}
		FormPanel panel = new FormPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.addRow("Category", itemCombo);
		setContentPane(panel);
		pack();
		// Centres the dialog, for example x 100 + (400 − 200) / 2 = 200 for a 200-wide dialog over
		// a 400-wide area at x 100.
		setLocation(location.x + (location.width - getWidth()) / 2, location.y + (location.height - getHeight()) / 2);
	}

	public int getSelectedIndex() {
		return itemCombo.getSelectedIndex();
	}
}
