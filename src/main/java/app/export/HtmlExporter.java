/*
 * Writes the patch list of an Fc300Controller as an HTML page. exportHtml builds a suggested file
 * name from the patch file and shows a save dialog filtered by HtmlFileFilter. If the user
 * approves, it writes a header, an index link, a two-column table of patch number and name, and a
 * footer through a PrintStream that it closes at the end. If the dialog is cancelled, nothing is
 * written.
 */
package app.export;

import common.ErrorLog;
import common.MainFrame;
import common.synth.MidiEvent;

import valsaTra.Fc300Controller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class HtmlExporter {

    /**
     * These fields hold the state of the latest export, and each call to exportHtml overwrites all
     * three.
     */
    private String outputPath = null;
    private FileOutputStream outputStream = null;
    private PrintStream printStream = null;

    public final void exportHtml(JFrame parentFrame, Fc300Controller patchList, File patchFile, File patchFileDir) {

        assert parentFrame != null;
        assert patchList != null;
        assert patchFile != null;
        assert patchFileDir != null;

        int lastDotPos;
        int returnVal;

        JFileChooser chooser = new JFileChooser();
        chooser.addChoosableFileFilter(new HtmlFileFilter());
        chooser.setDialogTitle("Select Output HTML File");

        if (patchFileDir != null) {
            chooser.setCurrentDirectory(patchFileDir);
        }

        // The patch file's extension is swapped for .html to form the suggested name, so
        // "bank.dat" becomes "bank.html" and "bank" also becomes "bank.html"; a name whose only
        // dot comes first, such as ".bank", becomes ".html".
        outputPath = patchFile.getName();

        if ((lastDotPos = outputPath.lastIndexOf('.')) != -1) {
            outputPath = outputPath.substring(0, lastDotPos) + ".html";
        } else {
            outputPath += ".html";
        }
        chooser.setSelectedFile(new File(outputPath));

        returnVal = chooser.showSaveDialog(parentFrame);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            outputPath = chooser.getSelectedFile().getAbsolutePath();

            // A chosen name without .htm or .html gets .htm added, so "list" becomes "list.htm";
            // the test is case-sensitive, so "LIST.HTML" becomes "LIST.HTML.htm".
            if (!outputPath.endsWith(".htm") && !outputPath.endsWith(".html")) {
                outputPath += ".htm";
            }

            // Every dialog result is folded into approve or cancel, so the next test only checks
            // for approval, and an error result counts as a cancel.
            returnVal = JFileChooser.APPROVE_OPTION;
        } else {
            returnVal = JFileChooser.CANCEL_OPTION;
        }

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            try {
                outputStream = new FileOutputStream(outputPath);
                printStream = new PrintStream(outputStream);
            } catch (IOException e) {
                ErrorLog.report("Application Error", e);
                return;
            }

            assert patchFile != null;

            printStream.println("<HTML>");
            printStream.println("<HEAD>");
            printStream.println("  <TITLE>FC300 File Listing</TITLE>");
            printStream.println("</HEAD>");
            printStream.println("<BODY>");
            printStream.println("<SMALL><I>HTML Listing created by <B>" + MainFrame.getAppName() + "</B>; "
                    + "the Java FC300 librarian brought to you by ");
            printStream.println("<A HREF=\"http://www.sampleworks.example\"><B>Sample Works</B></A>"
                    + "</I></SMALL>");
            printStream.println("<P><HR><P>");
            printStream.println("<H2><B>Index</B></H2><P><P>");
            // This index entry links to the anchor named "Patches" on the table caption written
            // below.
            printStream.println("<LI><A HREF=\"#Patches\">Patches </A>");
            printStream.println("</UL><P><HR><P>");

            assert patchList != null;

            printStream.println("<CAPTION ALIGN=LEFT><A NAME=\"Patches\"><B>Patch Index/Overview</B></A></CAPTION><P>");

            printStream.println("<TABLE BORDER=1 " +
                    "BGCOLOR=#E0E0E0 " +
                    "BORDERCOLORLIGHT=black " +
                    "BORDERCOLORDARK=white " +
                    "CELLSPACING=3 " +
                    "CELLPADDING=6>");
            printStream.print("<TR>");
            printStream.print("<TD><B> Number </B></TD>");
            printStream.print("<TD><B> Name </B></TD>");
            printStream.println("</TR>");

            // getPatches() is called again on each pass, and the rows follow its list order.
            for (int i = 0; i < patchList.getPatches().size(); i++) {
                MidiEvent patch = patchList.getPatches().get(i);

                printStream.print("<TR>");
                printStream.print("<TD>" + patch.getNumber() + "</TD>");
                // Ampersands are replaced first so that the & inside the &lt; and &gt; entities
                // added afterwards is not escaped again; for example, "R&B <1>" becomes "R&amp;B
                // &lt;1&gt;". The patch number is written exactly as returned.
                printStream.print("<TD>" + patch.getName().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</TD>");
                printStream.println("</TR>");
            }

            printStream.println("</TABLE>");

            printStream.println("<P><HR><P>");

            printStream.println("<SMALL><I>HTML Listing created by <B>" + MainFrame.getAppName() + "</B>; "
                    + "the Java FC300 librarian brought to you by ");
            printStream.println("<A HREF=\"http://www.sampleworks.example\"><B>Sample Works</B></A>"
                    + "</I></SMALL>");

            printStream.println("</BODY>");
            printStream.println("</HTML>");

            // Closing the PrintStream flushes the text and also closes the FileOutputStream
            // beneath it.
            printStream.close();
        }
    }
}
