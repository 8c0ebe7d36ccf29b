/*
 * Builds the root element of a spreadsheet XML document with dom4j. The constructor declares the
 * spreadsheet namespaces, adds a color table and a fixed set of named cell styles, and worksheets
 * are later appended as children. createStyle assembles each style from small helpers that each
 * return one namespaced child element, and it adds only the children its arguments call for. The
 * element reaches its document through the ExcelWorkbook it is given, which adds it as the
 * document root, so addSheet works only after that has happened.
 */
package common;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.tree.DefaultElement;

/**
 * Generates the top level element of an Excel spreadsheet, i.e. the Workbook
 */
public final class WorkbookElement extends DefaultElement {
  private ExcelWorkbook workbook;

  public WorkbookElement(ExcelWorkbook workbook) {
    /**
     * The element itself needs to be called Workbook
     */
    super("Workbook");

    // The workbook is kept so addSheet can reach its document.
    this.workbook = workbook;

    /**
     * Add our namespaces
     */
    add(new Namespace("", "urn:schemas-microsoft-com:office:spreadsheet"));
    // The o, x and ss prefixes are declared on the root alongside the default namespace, so that
    // prefixed attribute names written below, such as ss:ID, refer to declared prefixes.
    add(new Namespace("o", "urn:schemas-microsoft-com:office:office"));
    add(new Namespace("x", "urn:schemas-microsoft-com:office:excel"));
    add(new Namespace("ss", "urn:schemas-microsoft-com:office:spreadsheet"));
    // Resetting the QName places Workbook itself in the spreadsheet namespace instead of leaving
    // it unqualified.
    setQName(new QName("Workbook", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));
    
    Element documentSettings;
    Element colors;
    Element colorElem;

    /**
     * Create our color settings to be used by the Styles
     */
    documentSettings = DocumentHelper.createElement("OfficeDocumentSettings");
    colors = DocumentHelper.createElement("Colors");
    // OfficeDocumentSettings goes in the office namespace, while the styles and their parts use
    // the spreadsheet namespace.
    documentSettings.setQName(new QName("OfficeDocumentSettings", 
        new Namespace(null, "urn:schemas-microsoft-com:office:office")));
    documentSettings.add(colors);

    // Each entry pairs a palette index with a hex RGB string, and createColor writes both as child
    // text.
    colorElem = createColor(11, "#996767");
    colors.add(colorElem);
    colorElem = createColor(23, "#C3D7EB");
    colors.add(colorElem);
    colorElem = createColor(29, "#C8C8C8");
    colors.add(colorElem);
    colorElem = createColor(30, "#DDDDDD");
    colors.add(colorElem);
    colorElem = createColor(31, "#EAEAEA");
    colors.add(colorElem);
    colorElem = createColor(33, "#D6D8DA");
    colors.add(colorElem);
    colorElem = createColor(41, "#81E1DF");
    colors.add(colorElem);

    add(documentSettings);

    /**
     * Create the various styles for the spreadsheet
     */
    Element styleElement;
    Element styles;

    styles = DocumentHelper.createElement("Styles");
    styles.setQName(new QName("Styles", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));

    // s21 has every flag off and no colors or format, so its only child is an Alignment with top
    // vertical alignment.
    styleElement = createStyle("s21", "", "", "", false, false, false, false,
        false, false, 1, false);
    styles.add(styleElement);

    // For s22, the interior color, font color and bold flag with no borders give Alignment, then
    // Font with a color and bold, then Interior.
    styleElement = createStyle("s22", "#333399", "#FFFFFF", "", true, false,
        false, false, false, false, 1, false);
    styles.add(styleElement);

    styleElement = createStyle("s23", "#333399", "#FFFFFF", "", true, true,
        false, false, false, false, 1, false);
    styles.add(styleElement);

    // s24 turns on all four sides, so a Borders element with Top, Bottom, Left and Right entries
    // sits between Alignment and Interior.
    styleElement = createStyle("s24", "#C3D7EB", "", "", false, false, true,
        true, true, true, 1, false);
    styles.add(styleElement);

    styleElement = createStyle("s25", "#C3D7EB", "", "", false, true, true,
        true, true, true, 1, false);
    styles.add(styleElement);

    // s26 differs from s24 only by wrapText, which adds ss:WrapText to its Alignment.
    styleElement = createStyle("s26", "#C3D7EB", "", "", false, false, true,
        true, true, true, 1, true);
    styles.add(styleElement);

    styleElement = createStyle("s27", "#EAEAEA", "", "", false, false, true,
        true, true, true, 1, true);
    styles.add(styleElement);

    styleElement = createStyle("s28", "#EAEAEA", "", "", false, true, true,
        true, true, true, 1, false);
    styles.add(styleElement);

    styleElement = createStyle("s29", "#EAEAEA", "", "", false, false, true,
        true, true, true, 1, false);
    styles.add(styleElement);

    add(styles);

  }

   /**
    * Add a child element to the document, in this case a Worksheet
    * (spreadsheet page)
    */
  public final void addSheet(Worksheet sheet) {
    // Appends to the document root, which is this element once ExcelWorkbook has added it; sheets
    // follow the Styles element in the order they are added.
    workbook.document.getRootElement().add(sheet);
  }

  /**
   * Create the Alignment property of the Style element
   */
  private static Element createAlignment(boolean alignRight, boolean wrapText) {
    Element align;

    align = DocumentHelper.createElement("Alignment");
    align.setQName(new QName("Alignment", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));

    if (alignRight) {
      align.addAttribute("ss:Horizontal", "Right");
    }
    if (wrapText) {
      align.addAttribute("ss:WrapText", "1");
    }

    // Every Alignment gets top vertical alignment, so even a style with no other settings carries
    // this one attribute.
    align.addAttribute("ss:Vertical", "Top");

    return align;
  }

  /**
   * Create a Border element property for the Style element
   */
  private static Element createBorder(String position, int weight) {
    Element border;

    border = DocumentHelper.createElement("Border");
    border.setQName(new QName("Border", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));

    // Every border is a continuous line; only its side and weight vary.
    border.addAttribute("ss:Position", position);
    border.addAttribute("ss:LineStyle", "Continuous");
    border.addAttribute("ss:Weight", Integer.toString(weight));

    return border;
  }

  /**
   * Create a Borders property for the Style element
   */
  private Element createBorders(boolean top, boolean bottom, boolean left,
      boolean right, int weight) {
    Element borders;
    Element border;

    borders = DocumentHelper.createElement("Borders");
    borders.setQName(new QName("Borders", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));

    // Sides are added in Top, Bottom, Left, Right order; with all flags false the result is empty,
    // which createStyle avoids by checking the flags first.
    if (top) {
      border = createBorder("Top", weight);
      borders.add(border);
    }
    if (bottom) {
      border = createBorder("Bottom", weight);
      borders.add(border);
    }
    if (left) {
      border = createBorder("Left", weight);
      borders.add(border);
    }
    if (right) {
      border = createBorder("Right", weight);
      borders.add(border);
    }

    return borders;
  }

  /**
   * Create a Color element to be used as part of the Style's functionality
   */
  private static Element createColor(int index, String rgb) {
    Element color;
    Element indexElem;
    Element rgbElem;

    // Color, Index and RGB keep the plain names DocumentHelper gives them, with no namespace set
    // here, unlike the other helpers.
    color = DocumentHelper.createElement("Color");
    indexElem = DocumentHelper.createElement("Index");
    rgbElem = DocumentHelper.createElement("RGB");
    color.add(indexElem);
    color.add(rgbElem);

    indexElem.setText(Integer.toString(index));
    rgbElem.setText(rgb);

    return color;
  }

  /**
   * Create a Font element to be used by the Style element
   */
  private static Element createFont(String color, boolean bold) {
    Element font;

    font = DocumentHelper.createElement("Font");
    font.setQName(new QName("Font", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));

    // An empty color string leaves out ss:Color, so a font can carry bold alone.
    if (!color.equals("")) {
      font.addAttribute("ss:Color", color);
    }
    if (bold) {
      font.addAttribute("ss:Bold", "1");
    }

    return font;
  }

  /**
   * Create a Number Format element to be included as part of a Style
   */
  private static Element createNumberFormat(String format) {
    Element numFormat;

    numFormat = DocumentHelper.createElement("NumberFormat");
    numFormat.setQName(new QName("NumberFormat", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));

    numFormat.addAttribute("ss:format", format);

    return numFormat;
  }

  /**
   * Create the Interior Style property
   */
  private static Element createInterior(String color) {
    Element interior;

    interior = DocumentHelper.createElement("Interior");
    interior.setQName(new QName("Interior", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));

    // Every interior is a solid fill of the given color.
    interior.addAttribute("ss:Color", color);
    interior.addAttribute("ss:Pattern", "Solid");

    return interior;
  }

  /**
   * Create a "Style" element based on properties passed in
   */
  private Element createStyle(String id, String interiorColor,
      String fontColor, String numberFormat, boolean fontBold,
      boolean alignRight, boolean borderTop, boolean borderBottom,
      boolean borderLeft, boolean borderRight, int borderWeight,
      boolean wrapText) {
    Element style;
    Element align;
    Element borders;
    Element fontElement;
    Element interior;
    Element numFormat;

    style = DocumentHelper.createElement("Style");
    style.setQName(new QName("Style", 
        new Namespace(null, "urn:schemas-microsoft-com:office:spreadsheet")));

    // In the constructor each style gets a distinct ID, from s21 to s29.
    style.addAttribute("ss:ID", id);

    // Children follow a fixed order: Alignment always, then Borders, Font, Interior and
    // NumberFormat only when needed.
    align = createAlignment(alignRight, wrapText);
    style.add(align);

    // Borders is added only when at least one side is requested.
    if (borderTop || borderBottom || borderLeft || borderRight) {
      borders = createBorders(borderTop, borderBottom, borderLeft,
          borderRight, 1);
      style.add(borders);
    }

    // An empty string means no setting, so an empty fontColor without bold skips Font; a null
    // string would throw a NullPointerException at equals.
    if (!fontColor.equals("") || fontBold) {
      fontElement = createFont(fontColor, fontBold);
      style.add(fontElement);
    }

    if (!interiorColor.equals("")) {
      interior = createInterior(interiorColor);
      style.add(interior);
    }

    if (!numberFormat.equals("")) {
      numFormat = createNumberFormat(numberFormat);
      style.add(numFormat);
    }

    return style;
  }
}
