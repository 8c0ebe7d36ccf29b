/*
 * Loads a driver's patch selection list from a file written by java.beans XMLEncoder, and saves it
 * back to the same path. load must run before save, because save writes nothing until load has set
 * the path.
 */
package common;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;

/**
 * Reads and holds the current Patch Selection List.
 *
 */

public final class PatchListStore {

	private static Vector patches;
	private static String patchListPath;

	public static void load ( String driver ) {

		XMLDecoder decoder = null;
		patches = null;
		try {
                        // The path is the data directory, fixed subfolders, the driver name and
                        // "configuration", ending in a file named after the driver.
                        patchListPath = MainFrame.getDataDir() + System.getProperty ( "file.separator" ) + "xfactory.librarians" + System.getProperty ( "file.separator" ) + driver + System.getProperty ( "file.separator" ) + "configuration" + System.getProperty ( "file.separator" ) + driver + "_Master_Patch_List.cfg";
			decoder = new XMLDecoder ( new BufferedInputStream ( new FileInputStream ( patchListPath ) ) );
			// The whole list is stored as one Vector object.
			patches = ( Vector ) decoder.readObject();
			decoder.close();
		}
		catch ( Exception e ) {
		    ErrorLog.log ( "Application Error", e );
		    // On failure the decoder is still closed if it was opened, and patches stays null so
		    // the empty-list step below applies.
		    if ( decoder != null ) decoder.close();
                }
		// A failed read gives an empty list, so another driver's list is never kept.
		if ( patches == null ) {
			patches = new Vector();
		}

	}

	public static void save()  {

		XMLEncoder encoder;

		try {
			// With no path set by load, nothing is written.
			if ( patchListPath != null ) { 

				encoder = new XMLEncoder ( new BufferedOutputStream ( new FileOutputStream ( patchListPath ) ) );
				// Entries holding a DefaultListSelectionModel are encoded through
				// ListSelectionModelPersistenceDelegate.
				encoder.setPersistenceDelegate ( DefaultListSelectionModel.class, new ListSelectionModelPersistenceDelegate() );
				encoder.writeObject ( patches );
				encoder.flush();
				encoder.close();

			}
		}
		catch ( Exception e ) {
			ErrorLog.log ( "Application Error", e );
		}

	}

}
