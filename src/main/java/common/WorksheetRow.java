package common;

import org.dom4j.Element;
import org.dom4j.QName;
import org.dom4j.tree.DefaultElement;

/**
 * One row of a worksheet, filled cell by cell from the left.
 */
public final class WorksheetRow extends DefaultElement {

	WorksheetRow() {
		super(new QName("Row", Worksheet.SPREADSHEET));
	}

	/**
	 * Adds a cell holding the value as data of the type, in the style numbered styleNo (style
	 * "s" + styleNo of the workbook).
	 */
	public void write(String type, String value, int styleNo) {
		Element cell = addElement(new QName("Cell", Worksheet.SPREADSHEET));
		cell.addAttribute(new QName("StyleID", Worksheet.SS), "s" + styleNo);
		Element data = cell.addElement(new QName("Data", Worksheet.SPREADSHEET));
		data.addAttribute(new QName("Type", Worksheet.SS), type);
		data.setText(value);
	}
}
