package common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;

/**
 * This is a Wrapper class to generate an XML file that can validly be opened
 * using MS-Excel.
 **/
public final class ExcelWorkbook {
  /**
   * The root is the WorkbookElement added in the constructor; addSheet casts it back to that type.
   */
  Document document = DocumentHelper.createDocument();

  /**
   * The processing instruction goes in before the root so it precedes Workbook; Excel reads its
   * progid to open the file as a spreadsheet.
   */
  public ExcelWorkbook() {
    HashMap map = new HashMap();
    map.put("progid", "Excel.Sheet");
    document.addProcessingInstruction("mso-application", map);

    try {
      document.add(new WorkbookElement(this));
    } catch (Exception e) {
      ErrorLog.log("Application Error", e);
    }
  }

  /**
   * Add a new sheet to the workbook
   */
  public final Worksheet addSheet(String name) {
    Worksheet sheet = new Worksheet(this, name);
    ((WorkbookElement) document.getRootElement()).addSheet(sheet);

    return sheet;
  }

  /**
   * Save the Workbook as an XML file to the filesystem
   */
  public final void save(String path) throws IOException {
    File file = new File(path);
    FileWriter writer = new FileWriter(file);

    try {
      document.write(writer);
      writer.flush();
    } finally {
      writer.close();
    }
  }
}
