/*
 * Builds the Find dialog from the given wild card and options and centres it on a given rectangle.
 * After it closes, the caller reads the edited text and check boxes back. The invert flag is never
 * shown to the user, and isInvert hands it back unchanged.
 */
package common;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * Find: asks for the wild card that patch names are matched against, and how.
 */
public final class PatchDialog extends ModalDialog {

	private final JTextField wildCardField;

	private final JCheckBox caseSensitiveCheck;

	private final JCheckBox matchWholeCheck;

	private final boolean invert;

	public PatchDialog(MainFrame owner, Rectangle location, String wildCard, boolean caseSensitive, boolean matchWhole, boolean invert) {
		super(owner, "Find Patch");
		this.invert = invert;
		wildCardField = new JTextField(wildCard, 20);
		caseSensitiveCheck = new JCheckBox("Case Sensitive", caseSensitive);
		matchWholeCheck = new JCheckBox("Match Whole Name", matchWhole);
		FormPanel panel = new FormPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.addRow("Patch Name (Wild Card)", wildCardField);
		panel.addRow("", caseSensitiveCheck);
		panel.addRow("", matchWholeCheck);
		setContentPane(panel);
		// pack must come before setLocation, which centres using the packed size. For a 400-wide
		// area at x 100 and a 200-wide dialog, x is 100 + (400 - 200) / 2 = 200.
		pack();
		setLocation(location.x + (location.width - getWidth()) / 2, location.y + (location.height - getHeight()) / 2);
		MainFrame.enableHelp(getRootPane(), "Find");
	}

	public String getWildCard() {
		return wildCardField.getText();
	}

	public boolean isCaseSensitive() {
		return caseSensitiveCheck.isSelected();
	}

	public boolean isMatchWhole() {
		return matchWholeCheck.isSelected();
	}

	public boolean isInvert() {
		return invert;
	}
}
