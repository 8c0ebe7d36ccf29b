/*
 * Writes the patch list as a small XML document. exportXml follows the same dialog flow as the
 * HTML export, filtered by XmlFileFilter. It then emits a root element containing a Patches
 * element with one Patch per list entry; each Patch carries the patch number as an attribute and
 * the escaped name as a child element. Cancelling writes nothing, and a failure to open the file
 * is reported and ends the call.
 */
package app.export;

import common.ErrorLog;
import common.synth.MidiEvent;

import valsaTra.Fc300Controller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class XmlExporter {

    /**
     * These fields hold the state of the latest export, and each call to exportXml overwrites
     * them.
     */
    private String outputPath = null;
    private FileOutputStream outputStream = null;
    private PrintStream printStream = null;

    public final void exportXml(JFrame parentFrame, Fc300Controller patchList, File patchFile, File patchFileDir) {

        assert parentFrame != null;
        assert patchList != null;
        assert patchFile != null;
        assert patchFileDir != null;

        int lastDotPos;
        int returnVal;

        JFileChooser chooser = new JFileChooser();
        chooser.addChoosableFileFilter(new XmlFileFilter());
        chooser.setDialogTitle("Select Output XML File");

        if (patchFileDir != null) {
            chooser.setCurrentDirectory(patchFileDir);
        }

        outputPath = patchFile.getName();

        // The suggested name replaces the patch file's extension with .xml, so "bank.dat" becomes
        // "bank.xml".
        if ((lastDotPos = outputPath.lastIndexOf('.')) != -1) {
            outputPath = outputPath.substring(0, lastDotPos) + ".xml";
        } else {
            outputPath += ".xml";
        }
        chooser.setSelectedFile(new File(outputPath));

        returnVal = chooser.showSaveDialog(parentFrame);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            outputPath = chooser.getSelectedFile().getAbsolutePath();

            // .xml is appended when missing; the test is case-sensitive, so "BANK.XML" becomes
            // "BANK.XML.xml".
            if (!outputPath.endsWith(".xml")) {
                outputPath += ".xml";
            }

            // Folding the dialog result into approve or cancel means an error result is treated as
            // a cancel.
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

            printStream.println("<?xml version=\"1.0\" ?>");
            printStream.println();
            printStream.println("<Fc300SynthFile>");
            printStream.println();
            printStream.println("  <Patches>");

            assert patchList != null;

            printStream.println();

            for (int i = 0; i < patchList.getPatches().size(); i++) {
                MidiEvent patch = patchList.getPatches().get(i);

                // The number goes into the attribute as returned, without the escaping that the
                // name receives.
                printStream.println("    <Patch number=\"" + patch.getNumber() + "\">");

                String patchname = patch.getName();

                assert patchname != null;

                // The capacity of 50 only sets the initial buffer size, and longer names make it
                // grow.
                StringBuffer escapedName = new StringBuffer(50);

                // Escapes the five XML special characters so any patch name gives well-formed
                // text, e.g. "A<B & C" becomes "A&lt;B &amp; C".
                for (int j = 0; j < patchname.length(); j++) {
                    char c;

                    if ((c = patchname.charAt(j)) == '<') {
                        escapedName.append("&lt;");
                    } else if (c == '>') {
                        escapedName.append("&gt;");
                    } else if (c == '&') {
                        escapedName.append("&amp;");
                    } else if (c == '\'') {
                        escapedName.append("&apos;");
                    } else if (c == '"') {
                        escapedName.append("&quot;");
                    } else {
                        escapedName.append(c);
                    }
                }

                printStream.println("      <name>" + escapedName.toString() + "</name>");
                printStream.println("    </Patch>");
            }

            printStream.println();
            printStream.println("  </Patches>");

            printStream.println();
            printStream.println("</Fc300SynthFile>");

            // Closing flushes the text and closes the underlying FileOutputStream.
            printStream.close();
        }
    }
}
