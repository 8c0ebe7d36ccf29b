package common;

import javax.swing.JComboBox;

/**
 * A view that applies the find, list and options settings of DialogController to itself.
 */
public interface Refreshable {

	void refreshPatch();

	void refreshList();

	void refreshOptions();

	/**
	 * Fills the options dialog's combo with the kinds of object the view can go to.
	 */
	void populateCombo(JComboBox combo);
}
