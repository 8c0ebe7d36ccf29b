package common;

import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.tree.DefaultElement;

/**
 * One sheet of an Excel workbook: a table whose column widths come first, then its rows.
 */
public final class Worksheet extends DefaultElement {

	static final Namespace SPREADSHEET = new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet");

	static final Namespace SS = new Namespace("ss", "urn:schemas-microsoft-com:office:spreadsheet");

	private Element table;

	private int columnCount = 0;

	private int rowCount = 0;

	public Worksheet(ExcelWorkbook workbook, String name) {
		super(new QName("Worksheet", SPREADSHEET));
		addAttribute(new QName("Name", SS), name);
		table = addElement(new QName("Table", SPREADSHEET));
	}

	/**
	 * Sets the width of the column at the 1-based index.
	 */
	public void setColumnWidth(int index, int width) {
		Element column = new DefaultElement(new QName("Column", SPREADSHEET));
		column.addAttribute(new QName("Index", SS), Integer.toString(index));
		column.addAttribute(new QName("Width", SS), Integer.toString(width));
		table.content().add(columnCount++, column);
	}

	/**
	 * The row at the 1-based index, made with the rows before it if they do not exist yet.
	 */
	public WorksheetRow getRow(int index) {
		while (rowCount < index) {
			table.add(new WorksheetRow());
			rowCount++;
		}
		return (WorksheetRow) table.content().get(columnCount + index - 1);
	}
}
