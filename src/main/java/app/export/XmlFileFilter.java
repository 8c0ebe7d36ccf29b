/*
 * Limits the XML save dialog to directories and to files whose extension, compared without regard
 * to case, is xml; getDescription gives the chooser's label for this filter.
 */
package app.export;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class XmlFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        assert f != null;

        // Directories pass so the user can navigate into them.
        if (f.isDirectory()) {
            return true;
        }

        assert f != null;

        int lastDotPos;
        String extension = null;
        String name = f.getName();

        // A dot at the start, as in ".xml", or at the end, as in "data.", yields no extension, so
        // the file is rejected.
        if ((lastDotPos = name.lastIndexOf('.')) > 0 && lastDotPos < name.length() - 1) {
            extension = name.substring(lastDotPos + 1).toLowerCase();
        }

        if (extension != null) {
            if (extension.equals("xml")) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public String getDescription() {
        return "XML Files (*.XML)";
    }
}
