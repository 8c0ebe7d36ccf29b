package common;

import org.dom4j.QName;
import org.dom4j.tree.DefaultElement;

/**
 * An empty cell for a row of a worksheet.
 */
public final class EmptyCell extends DefaultElement {

	public EmptyCell(WorksheetRow row) {
		super(new QName("Cell", Worksheet.SPREADSHEET));
	}
}
