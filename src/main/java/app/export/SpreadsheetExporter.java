/*
 * Exports the patch list as a two-sheet workbook saved as XML. exportSpreadsheet chooses the
 * output path through the same save-dialog flow as the other exporters, using XmlFileFilter. It
 * then fills a "Patches" sheet with one row per patch and a "Patches (ALT)" sheet that lays out
 * the first hundred patches five to a row, and saves the workbook. Any exception along the way
 * goes to ErrorLog.report. patchRanges and slotLabels supply the second sheet's row and column
 * headers.
 */
package app.export;

import common.ExcelWorkbook;
import common.WorksheetRow;
import common.EmptyCell;
import common.ErrorLog;
import common.Worksheet;
import common.synth.MidiEvent;

import valsaTra.Fc300Controller;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public final class SpreadsheetExporter {

    private String outputPath = null;

    private Fc300Controller patchList;

    /**
     * There are twenty row labels, one per block of five patches, and label i heads the row
     * holding patches i*5 to i*5+4.
     */
    private String[] patchRanges = {
        "P.01 - P.05", "P.06 - P.10", "P.11 - P.15", "P.16 - P.20", "P.21 - P.25",
        "P.26 - P.30", "P.31 - P.35", "P.36 - P.40", "P.41 - P.45", "P.46 - P.50",
        "P.51 - P.55", "P.56 - P.60", "P.61 - P.65", "P.66 - P.70", "P.71 - P.75",
        "P.76 - P.80", "P.81 - P.85", "P.86 - P.90", "P.91 - P.95", "P.96 - P.00"
    };

    /**
     * These are the column headers for the five patches in each row of the slot view.
     */
    private String[] slotLabels = {
        "1/6", "2/7", "3/8", "4/9", "5/10"
    };

    public final void exportSpreadsheet(JFrame parentFrame, Fc300Controller controller, File patchFile, File patchFileDir) {
        int lastDotPos;
        int returnVal;

        // The controller is kept in the field that both sheet loops below read from.
        patchList = controller;

        JFileChooser chooser = new JFileChooser();
        chooser.addChoosableFileFilter(new XmlFileFilter());
        chooser.setDialogTitle("Select Output XML File");

        if (patchFileDir != null) {
            chooser.setCurrentDirectory(patchFileDir);
        }

        // The suggested name swaps the patch file's extension for .xml, so "bank.dat" becomes
        // "bank.xml".
        outputPath = patchFile.getName();

        if ((lastDotPos = outputPath.lastIndexOf('.')) != -1) {
            outputPath = outputPath.substring(0, lastDotPos) + ".xml";
        } else {
            outputPath += ".xml";
        }
        chooser.setSelectedFile(new File(outputPath));

        returnVal = chooser.showSaveDialog(parentFrame);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            outputPath = chooser.getSelectedFile().getAbsolutePath();

            // Any chosen name that does not end in lowercase .xml gets .xml appended, so "bank"
            // becomes "bank.xml".
            if (!outputPath.endsWith(".xml")) {
                outputPath += ".xml";
            }

            returnVal = JFileChooser.APPROVE_OPTION;
        } else {
            returnVal = JFileChooser.CANCEL_OPTION;
        }

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            try {

                ExcelWorkbook workbook = new ExcelWorkbook();

                Worksheet worksheetAllPatches = workbook.addSheet("Patches");
                worksheetAllPatches.setColumnWidth(1, 60);
                worksheetAllPatches.setColumnWidth(2, 100);
                worksheetAllPatches.setColumnWidth(3, 400);
                
                int style = 0;
                
                // Row 1 holds the headers, so patch i goes on row i + 2.
                WorksheetRow row = worksheetAllPatches.getRow(1);
                row.write("String", "Number", 23);
                row.write("String", "Name", 22);
                row.write("String", "Comment", 22);

                for (int i = 0; i < patchList.getPatches().size(); i++) {

                    MidiEvent patch;

                    row = worksheetAllPatches.getRow(i + 2);

                    // shading alternates with every block of five patches
                    if ((patch = patchList.getPatches().get(i)).getIndex() % 5 == 0) {
                      // Worked through: index 0 gives style 0, index 5 gives 3, and index 10 gives
                      // 0 again. Indexes in between keep the last value, and a list whose first
                      // index is not a multiple of five starts with 0. Adding 3 to a base style id
                      // picks the alternate shading.
                      style = ((patch.getIndex()/5) & 1) == 0 ? 0 : 3;
                    }
                    
                    row.write("String", patch.getNumber(), style + 25);
                    row.write("String", patch.getName(), style + 24);
                    row.write("String", "", style + 26);
                }

                Worksheet worksheetSlotView = workbook.addSheet("Patches (ALT)");
                worksheetSlotView.setColumnWidth(1,100);
                worksheetSlotView.setColumnWidth(2,100);
                worksheetSlotView.setColumnWidth(3,100);
                worksheetSlotView.setColumnWidth(4,100);
                worksheetSlotView.setColumnWidth(5,100);
                worksheetSlotView.setColumnWidth(6,100);

                row = worksheetSlotView.getRow(1);

                // The empty first cell leaves the label column blank, so the five slot labels sit
                // above the name columns.
                EmptyCell cell = new EmptyCell(row);
                row.add(cell);

                for (int i = 0; i < slotLabels.length; i++) {
                    row.write("String", slotLabels[i], 22);
                }

                for (int i = 0; i < patchRanges.length; i++) {

                    row = worksheetSlotView.getRow(i + 2);

                    // Shading alternates on every row here; for example, i = 3 gives style 3, and
                    // that row holds patches 15 to 19 under "P.16 - P.20".
                    style = (i & 1) == 0 ? 0 : 3;
                    
                    row.write("String", patchRanges[i], style + 25);

                    for (int j = 0; j < 5; j++) {
                        // Indexes run up to 99, so the list must hold at least 100 patches for
                        // this sheet to fill.
                        MidiEvent patch = patchList.getPatches().get((i * 5) + j);

                        row.write("String", patch.getName(), style + 24);
                    }
                }

                // The workbook is saved only after both sheets are complete, so a failure while
                // filling them writes no file.
                workbook.save(outputPath);

            } catch (Exception e) {
                ErrorLog.report("Application Error", e);
            }
        }
    }
}
