/*
 * Keeps the search and option settings shared by every document view in static fields, shows the
 * patch, list and options dialogs over a component's parent, and then asks that component, cast to
 * Refreshable, to refresh. A confirmed patch dialog stores its wild card and flags, so Find Next
 * can rerun the search through applyPatchChange without reopening it. matchesWildCard tests one
 * patch name against those stored settings. The changed flags stay false until a dialog is
 * confirmed, so the apply methods do nothing before that.
 */
package common;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JOptionPane;

/**
 * Controller for Patch and List selection dialogs.
 *
 */

public final class DialogController {

	/**
	 * Set to true by the first confirmed patch or list dialog and not reset here; they gate
	 * applyPatchChange and applyListChange.
	 */
	private static boolean patchChanged = false;
	private static boolean listChanged = false;
	private static boolean caseSensitive = false;
	private static boolean matchWhole = false;
	private static boolean invert = false;

	/**
	 * The wild card is used as a regular expression and trimmed before each compile; it starts
	 * empty.
	 */
	private static String wildCard = "";
	/**
	 * Starts at 0 as a static int and is replaced only by a confirmed list dialog.
	 */
	private static int listIndex;

	/**
	 * Mode and level change only through a confirmed options dialog, or setLevel for level.
	 */
	private static int mode = 0;
	private static int level = 1;

	private static Matcher matcher;

	public static void showPatchDialog ( MainFrame owner, Component c ) {

		PatchDialog dialog;
		Rectangle location;

		// The rectangle keeps the parent's size, and its origin becomes the parent's bounds offset
		// plus its screen position: bounds at (10, 20) with the parent on screen at (110, 220)
		// give (120, 240).
		location = c.getParent().getBounds();
		location.setLocation ( ( int ) ( location.getLocation().getX() +
			c.getParent().getLocationOnScreen().getX() ), 
			( int ) ( location.getLocation().getY() +
			c.getParent().getLocationOnScreen().getY() ) );

		dialog = new PatchDialog ( owner, location, wildCard, caseSensitive, matchWhole, invert );
		dialog.setVisible ( true );

		// On cancel the stored wild card and flags stay as they were and no search runs.
		if ( !dialog.isCancelled() ) {

			wildCard = dialog.getWildCard();
			caseSensitive = dialog.isCaseSensitive();
			matchWhole = dialog.isMatchWhole();
			invert = dialog.isInvert();
			patchChanged = true;
			// The new wild card is checked for valid syntax before the component is refreshed.
			findPatch ( c );

		}

	}

	public static void showListDialog ( MainFrame owner, Component c, Vector listItems ) {

		ListDialog dialog;
		Rectangle location;

		location = c.getParent().getBounds();
		location.setLocation ( ( int ) ( location.getLocation().getX() +
			c.getParent().getLocationOnScreen().getX() ),
			( int ) ( location.getLocation().getY() +
			c.getParent().getLocationOnScreen().getY() ) );

		// The stored index is passed in so the dialog opens on the last chosen item.
		dialog = new ListDialog ( owner, location, listIndex, listItems );
		dialog.setVisible ( true );

		if ( !dialog.isCancelled() ) {

			listIndex = dialog.getSelectedIndex();
			listChanged = true;
			( ( Refreshable ) c ).refreshList();

		}

	}

	public static void applyPatchChange ( Component c ) {

		// Until a patch dialog has been confirmed, this does nothing.
		if ( patchChanged ) {
			findPatch ( c );
		}

	}

	/**
	 * Runs the search of the component when the wild card is valid; otherwise says so once.
	 */
	private static void findPatch ( Component c ) {

		try {
			// The compiled pattern is discarded; this only checks syntax, and the case flag does
			// not affect that check.
			Pattern.compile ( wildCard.trim() );
		}
		catch ( PatternSyntaxException e ) {
			// An invalid wild card shows this message and skips the refresh.
			JOptionPane.showMessageDialog ( null, "The Wild Card syntax is not valid",
				MainFrame.getAppName() + " Error", JOptionPane.ERROR_MESSAGE );
			return;
		}
		( ( Refreshable ) c ).refreshPatch();

	}

	public static void applyListChange ( Component c ) {

		if ( listChanged ) {
			( ( Refreshable ) c ).refreshList();
		}

	}

        /**
         * Method to return level item.
         * @return int
         */
        public static int getLevel() {
            return level;
        }

        /**
         * Method to return set mode item.
         * @return int
         */
	public static int getMode () {
		return mode;
	}

        /**
         * Shows the Options Dialog positioned over the component's parent.
         * @param owner
         * @param c component to position over and refresh.
         */
        public static void showOptionsDialog ( MainFrame owner, Component c ) {

            OptionsDialog dialog;
            Rectangle location;

            location = c.getParent().getBounds();
            location.setLocation ( ( int ) ( location.getLocation().getX() + c.getParent().getLocationOnScreen().getX() ), ( int ) ( location.getLocation().getY() + c.getParent().getLocationOnScreen().getY() ) );

            // The dialog gets the component as a Refreshable, plus the current mode and level as
            // its starting values.
            dialog = new OptionsDialog ( owner, location, ( ( Refreshable ) c ), mode, level );
            dialog.setVisible(true);
            // The component is repainted as soon as the dialog returns, whether or not it was
            // cancelled.
            c.paintAll(c.getGraphics());

            if ( !dialog.isCancelled() ) {

                mode = dialog.getMode();
                level = dialog.getLevel();
                ( ( Refreshable ) c ).refreshOptions();

            }

        }

	public static boolean isListChanged() {

		return listChanged;

	}
	
	public static boolean isPatchChanged() {
	
		return patchChanged;
	
	}

	/**
	 * True only when index equals the stored list selection.
	 */
	public static boolean isSelectedIndex ( int index ) { 
	
		if ( index == listIndex ) { 
			return true; 
		}
		else { 
			return false;
		}

	}

	/**
	 * Compiles the trimmed wild card on each call, case-insensitive unless caseSensitive is set.
	 * With matchWhole the whole name must match; otherwise any substring does. For example, "pad"
	 * finds a match in "Warm Pad 2" without case sensitivity, but fails when the whole name must
	 * match. The matcher is kept in the static field.
	 */
	public static boolean matchesWildCard ( String patchName ) {

		Pattern pat;

		try {
			if ( caseSensitive ) {
				pat = Pattern.compile ( wildCard.trim() );
			}
			else {
				pat = Pattern.compile ( wildCard.trim(), Pattern.CASE_INSENSITIVE );
			}
			matcher = pat.matcher ( patchName );
			if ( matchWhole ) {
				return matcher.matches();
			} 
			else {
				return matcher.find();
			}
		}
		catch ( PatternSyntaxException e ) {
			// Unlike findPatch, this path also logs the exception, and each failing call shows the
			// message and returns false.
			ErrorLog.log ( "Application Error", e );
			JOptionPane.showMessageDialog ( null, "The Wild Card syntax is not valid",
				MainFrame.getAppName() + " Error", JOptionPane.ERROR_MESSAGE );
			return false;
		}

	}

        /**
         * Sets level directly without the options dialog; mode is left unchanged.
         */
        public static void setLevel ( final int level ) {

		DialogController.level = level;

	}

}
