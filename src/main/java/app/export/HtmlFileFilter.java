/*
 * Limits the HTML save dialog to directories and to files whose extension, compared without regard
 * to case, is htm or html; getDescription gives the label the chooser shows for this filter.
 */
package app.export;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class HtmlFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        assert f != null;

        // Directories always pass so the user can browse into them.
        if (f.isDirectory()) {
            return true;
        }

        assert f != null;

        int lastDotPos;
        String extension = null;
        String name = f.getName();

        // A leading dot as in ".htm" or a trailing dot as in "page." leaves no extension, so such
        // files are rejected.
        if ((lastDotPos = name.lastIndexOf('.')) > 0 && lastDotPos < name.length() - 1) {
            extension = name.substring(lastDotPos + 1).toLowerCase();
        }

        if (extension != null) {
            if (extension.equals("htm") || extension.equals("html")) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public String getDescription() {
        return "HTML Files (*.HTM, *.HTML)";
    }
}
