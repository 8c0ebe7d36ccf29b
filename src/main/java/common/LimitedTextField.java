package common;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes at most the given number of characters; 0 sets no limit.
 */
public final class LimitedTextField extends JTextField {

	public LimitedTextField(final int maxLength) {
		setDocument(new PlainDocument() {
			@Override
			public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
				if (text != null && maxLength > 0 && getLength() + text.length() > maxLength) {
					text = text.substring(0, Math.max(0, maxLength - getLength()));
				}
				super.insertString(offset, text, attributes);
			}
		});
	}
}
