/*
 * Works the patch tree and the object table of documents in one started program. Each test opens
 * its own document with File > New, so no test sees another test's patches. The tests do share the
 * frame's single undo manager, the clipboard and the static SynthConfig.checkDuplicates flag.
 * Model reads and edits go through Program.on so they run on the event thread. Dialogs are
 * answered by queueing Program.whenShown before the step that opens them. drag moves the real
 * mouse with java.awt.Robot, so these tests need a display.
 */
package valsaTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import app.table.ObjectTable;
import app.table.PatchTree;
import common.DocumentFrame;
import common.LimitedTextField;
import common.synth.SynthConfig;
import common.synth.MidiEvent;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The patch tree and the object table of documents in the started program: their popup actions
 * with undo, cut, copy and paste between documents, drag and drop with a refused drop, Find and
 * Goto from the Edit menu.
 */
class ViewsTest {

	static Program program;

	@BeforeAll
	static void start() throws Exception {
		program = Program.start();
	}

	@AfterAll
	static void stop() throws Exception {
		program.close();
	}

	static void await(BooleanSupplier done) throws Exception {
		// Evaluates the condition on the event thread every 50 ms, up to 100 times, then checks it
		// once more so that a timeout fails the test.
		for (int i = 0; i < 100 && !Program.on(done::getAsBoolean); i++) {
			Thread.sleep(50);
		}
		assertTrue(Program.on(done::getAsBoolean));
	}

	/**
	 * A new document in one pane, shown as a tree or, after View > Table, as a table.
	 */
	static DocumentFrame newDocument(boolean table) throws Exception {
		program.click("File", "New");
		// No Split leaves one view, so getComponent returns the tree, or the table after View >
		// Table.
		program.click("View", "No Split");
		if (table) {
			program.click("View", "Table");
		}
		return program.selected();
	}

	static PatchCollection patches(DocumentFrame document) {
		return ((Fc300Controller) document.getDocumentState()).getPatches();
	}

	static String name(DocumentFrame document, int patch) throws Exception {
		return Program.on(() -> patches(document).getPatch(patch).getName());
	}

	static void select(PatchTree tree, MidiEvent node) throws Exception {
		List<Object> nodes = new ArrayList<Object>();
		// The tree path runs from the root down, so each parent is put in front. For a patch the
		// path is controller, patch collection, patch, the same path the expansion check of the
		// first test uses.
		for (MidiEvent event = node; event != null; event = event.getParent()) {
			nodes.add(0, event);
		}
		Program.on(() -> {
			tree.setSelectionPath(new TreePath(nodes.toArray()));
			return null;
		});
	}

	static JMenuItem item(JPopupMenu popup, String text) {
		for (java.awt.Component item : popup.getComponents()) {
			// Only an exact text match counts; an item whose text merely starts with the text is
			// skipped.
			if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) {
				return (JMenuItem) item;
			}
		}
		throw new AssertionError("no popup item " + text);
	}

	/**
	 * Clicks the item of the tree's popup menu for the selected node.
	 */
	static void popup(PatchTree tree, String text) throws Exception {
		Program.on(() -> {
			// The popup is built for the current selection, and its item is clicked without the
			// menu ever being shown.
			item(tree.createPopupMenu(), text).doClick();
			return null;
		});
	}

	/**
	 * Clicks the item of the table's popup menu opened on the row.
	 */
	static void popup(ObjectTable table, int row, String text) throws Exception {
		Program.on(() -> {
			// A right-button press at x 5, two pixels below the top of the row; createPopupMenu
			// takes the row from the event's point.
			MouseEvent click = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, table.getCellRect(row, 0, true).y + 2, 1, true,
				MouseEvent.BUTTON3);
			item(table.createPopupMenu(click), text).doClick();
			return null;
		});
	}

	static void undo() throws Exception {
		Program.on(() -> {
			// One undo manager serves all documents of the frame, so this undoes the last edit
			// made in any of them.
			program.frame.undoManager.undo();
			return null;
		});
	}

	@Test
	void treePopupActionsEditTheModelAsOneUndoStepEach() throws Exception {
		DocumentFrame document = newDocument(false);
		PatchTree tree = (PatchTree) document.getComponent();
		Fc300Patch first = Program.on(() -> patches(document).getPatch(0));

		// Rename: the name is cut to 12 characters
		select(tree, first);
		// Queued before the popup because Rename opens a dialog. "Zebra Lead Sound" has 16
		// characters; the field keeps the first 12, "Zebra Lead S".
		Program.whenShown(dialog -> {
			Program.find(dialog, LimitedTextField.class, f -> true).setText("Zebra Lead Sound");
			Program.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		popup(tree, "Rename");
		assertEquals("Zebra Lead S", name(document, 0));

		// Add Patch Messages with Alt held: the count is asked for
		MidiEvent selected = first.getChild(0);
		select(tree, selected);
		Program.whenShown(dialog -> {
			Program.find(dialog, JSpinner.class, s -> true).setValue(3);
			Program.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		// The listeners are called directly with ALT_MASK set, because doClick sends no modifiers
		// and the count dialog would not open. The spinner's 3 then gives three messages.
		Program.on(() -> {
			for (ActionListener listener : item(tree.createPopupMenu(), "Add Patch Messages").getActionListeners()) {
				listener.actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "", ActionEvent.ALT_MASK));
			}
			return null;
		});
		assertEquals(3, Program.on(() -> patches(document).getPatch(0).getChild(0).getChildCount()));

		// Delete in a list: the message is removed
		select(tree, Program.on(() -> patches(document).getPatch(0).getChild(0).getChild(1)));
		// Removes the second of the three messages, leaving two.
		popup(tree, "Delete");
		assertEquals(2, Program.on(() -> patches(document).getPatch(0).getChild(0).getChildCount()));

		// Sort by Name: the bank is sorted, the named patch goes last
		SwingUtilities.invokeAndWait(() -> patches(document).getPatch(1).setPatchName("Alpha"));
		select(tree, Program.on(() -> patches(document)));
		popup(tree, "Sort by Name");
		assertEquals("Alpha", name(document, 98));
		assertEquals("Zebra Lead S", name(document, 99));
		undo();
		assertEquals("Zebra Lead S", name(document, 0));

		// Insert on a patch: a default patch comes in, the others move down
		select(tree, Program.on(() -> patches(document).getPatch(0)));
		// The new patch takes slot 0 and the renamed patch moves to slot 1; the undo restores the
		// order for the steps below.
		popup(tree, "Insert");
		assertEquals("", name(document, 0));
		assertEquals("Zebra Lead S", name(document, 1));
		undo();

		// the Delete key does only what the popup offers – nothing on the bank
		select(tree, Program.on(() -> patches(document)));
		Program.on(() -> {
			// The action is called directly, as the Delete key would call it, with the bank
			// selected.
			tree.getActionMap().get("deleteNodes").actionPerformed(null);
			return null;
		});
		assertEquals(100, Program.on(() -> patches(document).getChildCount()));
		assertEquals("Zebra Lead S", name(document, 0));

		// Initialise: the patch gets its defaults, undo gives it back
		select(tree, Program.on(() -> patches(document).getPatch(0)));
		// Initialise empties the name and removes both messages. One undo brings both back, and
		// the tree expands the patch again.
		popup(tree, "Initialise");
		assertEquals("", name(document, 0));
		assertEquals(0, Program.on(() -> patches(document).getPatch(0).getChild(0).getChildCount()));
		assertEquals("Undo initialise FC300 Patch", Program.on(() -> program.frame.undoManager.getUndoPresentationName()));
		undo();
		assertEquals("Zebra Lead S", name(document, 0));
		assertEquals(2, Program.on(() -> patches(document).getPatch(0).getChild(0).getChildCount()));
		// the tree shows the patch that was open open again
		assertTrue(Program.on(() -> tree.isExpanded(new TreePath(new Object[] { document.getDocumentState(), patches(document),
			patches(document).getPatch(0) }))));
	}

	@Test
	void tableHeaderSortsAndTheNameEditorTakesTwelveCharacters() throws Exception {
		DocumentFrame document = newDocument(true);
		ObjectTable table = (ObjectTable) document.getComponent();
		SwingUtilities.invokeAndWait(() -> patches(document).getPatch(0).setPatchName("Zulu"));

		Program.on(() -> {
			JTableHeader header = table.getTableHeader();
			// A click two pixels into the header of column 1, the name column, sorts by name;
			// "Zulu" then moves from row 0 to row 99.
			int x = header.getHeaderRect(1).x + 2;
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 2, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		assertEquals("Zulu", name(document, 99));
		undo();
		assertEquals("Zulu", name(document, 0));

		Program.on(() -> {
			// Starts editing the name cell of row 2. The 21 characters typed are cut to 12 when
			// stopCellEditing commits them.
			table.editCellAt(2, 1);
			((JTextField) table.getEditorComponent()).setText("Twelve Chars And More");
			return table.getCellEditor().stopCellEditing();
		});
		assertEquals("Twelve Chars", name(document, 2));

		// Delete on a table row empties the patch but leaves the row, so row 2 then shows an empty
		// name.
		popup(table, 2, "Delete");
		assertEquals("", name(document, 2));
		undo();
		assertEquals("Twelve Chars", name(document, 2));
	}

	@Test
	void cutCopyAndPasteGoBetweenTheTreeAndTheTableOfTwoDocuments() throws Exception {
		DocumentFrame source = newDocument(false);
		PatchTree tree = (PatchTree) source.getComponent();
		SwingUtilities.invokeAndWait(() -> patches(source).getPatch(0).setPatchName("Copied"));
		select(tree, Program.on(() -> patches(source).getPatch(0)));
		// Copy takes the selection from the selected document's tree; creating the table document
		// next leaves the clipboard unchanged.
		program.click("Edit", "Copy");

		DocumentFrame target = newDocument(true);
		ObjectTable table = (ObjectTable) target.getComponent();
		popup(table, 4, "Paste");
		await(() -> "Copied".equals(patches(target).getPatch(4).getName()));
		// Copy leaves the source patch as it was.
		assertEquals("Copied", name(source, 0));

		// a cut takes the row away; the cut patch pastes into the other document's tree
		popup(table, 4, "Cut");
		assertEquals("", name(target, 4));
		select(tree, Program.on(() -> patches(source).getPatch(9)));
		// the source document holds a patch of that name: the paste asks first
		Program.press("Yes");
		popup(tree, "Paste");
		assertEquals("Copied", name(source, 9));
		// The undo takes the pasted patch back out of slot 9.
		undo();
		assertEquals("", name(source, 9));
	}

	@Test
	void aCopiedPatchPastesAsItWasWhenCopied() throws Exception {
		DocumentFrame document = newDocument(false);
		PatchTree tree = (PatchTree) document.getComponent();
		SwingUtilities.invokeAndWait(() -> {
			patches(document).getPatch(0).setPatchName("TEST");
			new commands.AddPatchCommand(patches(document).getPatch(0).getMidiStringsA(), 2).redo();
		});
		select(tree, Program.on(() -> patches(document).getPatch(0)));
		program.click("Edit", "Copy");
		// After the copy, the source patch is renamed and loses one of its two strings. The paste
		// below must still give TEST with two strings, so the clipboard must hold the patch as it
		// was when copied.
		Program.whenShown(dialog -> {
			Program.find(dialog, LimitedTextField.class, f -> true).setText("Omega");
			Program.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		popup(tree, "Rename");
		select(tree, Program.on(() -> patches(document).getPatch(0).getChild(0).getChild(1)));
		popup(tree, "Delete");
		select(tree, Program.on(() -> patches(document).getPatch(5)));
		popup(tree, "Paste");
		assertEquals("TEST", name(document, 5));
		assertEquals(2, Program.on(() -> patches(document).getPatch(5).getChild(0).getChildCount()));
		assertEquals("Omega", name(document, 0));
		assertEquals(1, Program.on(() -> patches(document).getPatch(0).getChild(0).getChildCount()));
		select(tree, Program.on(() -> patches(document).getPatch(5)));
		// The cut and its undo put the copy back in slot 5. The cut must also keep its own state:
		// deleting a string from slot 5 afterwards still leaves two strings in what is pasted into
		// slot 9.
		popup(tree, "Cut");
		undo();
		select(tree, Program.on(() -> patches(document).getPatch(5).getChild(0).getChild(1)));
		popup(tree, "Delete");
		select(tree, Program.on(() -> patches(document).getPatch(9)));
		popup(tree, "Paste");
		assertEquals(2, Program.on(() -> patches(document).getPatch(9).getChild(0).getChildCount()));
	}

	@Test
	void aCopiedControlPedalPastesItsMessages() throws Exception {
		DocumentFrame document = newDocument(false);
		PatchTree tree = (PatchTree) document.getComponent();
		// Gives CTL2 of patch 5 one on message; pasting the copied pedal onto CTL2 of patch 1 must
		// carry that message across.
		SwingUtilities.invokeAndWait(() -> new commands.AddControlPedalCommand(
			patches(document).getPatch(5).getControlPedalGroup().getPedal(1).getOnCollection(), 1).redo());
		select(tree, Program.on(() -> patches(document).getPatch(5).getControlPedalGroup().getPedal(1)));
		program.click("Edit", "Copy");
		select(tree, Program.on(() -> patches(document).getPatch(1).getControlPedalGroup().getPedal(1)));
		popup(tree, "Paste");
		assertEquals(1, Program.on(() -> patches(document).getPatch(1).getControlPedalGroup().getPedal(1).getOnCount()));
	}

	@Test
	void aCutCollectionPastesWhatWasCut() throws Exception {
		DocumentFrame document = newDocument(false);
		PatchTree tree = (PatchTree) document.getComponent();
		SwingUtilities.invokeAndWait(() -> new commands.AddPatchCommand(patches(document).getPatch(0).getMidiStringsA(), 2).redo());
		// The count is read before the cut, because the cut changes patch 0's list.
		int count = Program.on(() -> patches(document).getPatch(0).getChild(0).getChildCount());
		select(tree, Program.on(() -> patches(document).getPatch(0).getChild(0)));
		popup(tree, "Cut");
		select(tree, Program.on(() -> patches(document).getPatch(1).getChild(0)));
		popup(tree, "Paste");
		assertEquals(count, Program.on(() -> patches(document).getPatch(1).getChild(0).getChildCount()));
	}

	@Test
	void withTheDuplicateCheckOffAPasteAsksNothing() throws Exception {
		DocumentFrame source = newDocument(false);
		SwingUtilities.invokeAndWait(() -> patches(source).getPatch(0).setPatchName("Twin"));
		select((PatchTree) source.getComponent(), Program.on(() -> patches(source).getPatch(0)));
		program.click("Edit", "Copy");
		DocumentFrame target = newDocument(false);
		PatchTree tree = (PatchTree) target.getComponent();
		SwingUtilities.invokeAndWait(() -> patches(target).getPatch(0).setPatchName("Twin"));
		boolean[] asked = new boolean[1];
		Program.whenShown(dialog -> {
			asked[0] = true;
			dialog.dispose();
		});
		// With the duplicate check off, no dialog may show, even though both documents hold a
		// patch named Twin; the queued answer only records whether one did.
		SynthConfig.checkDuplicates = false;
		try {
			select(tree, Program.on(() -> patches(target).getPatch(3)));
			popup(tree, "Paste");
		}
		finally {
			SynthConfig.checkDuplicates = true;
			// Removes the answer if no dialog met it, so it cannot answer a dialog in a later
			// test.
			Program.forgetAnswers();
		}
		assertFalse(asked[0]);
		assertEquals("Twin", name(target, 3));
	}

	/**
	 * Drags with the mouse from the middle of the first node's row over the others' rows.
	 */
	static void drag(PatchTree tree, MidiEvent... nodes) throws Exception {
		Point[] points = new Point[nodes.length];
		for (int i = 0; i < nodes.length; i++) {
			// Each node is selected in turn to read its row bounds through the selection path. The
			// point is 10 pixels into the row and halfway down, converted to screen coordinates
			// for the Robot.
			select(tree, nodes[i]);
			points[i] = Program.on(() -> {
				Rectangle bounds = tree.getPathBounds(tree.getSelectionPath());
				Point point = new Point(bounds.x + 10, bounds.y + bounds.height / 2);
				SwingUtilities.convertPointToScreen(point, tree);
				return point;
			});
		}
		// The first node is selected again so that the drag starts on a selected row.
		select(tree, nodes[0]);
		Robot robot = new Robot();
		robot.setAutoDelay(20);
		robot.mouseMove(points[0].x, points[0].y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i < points.length; i++) {
			// Each leg is crossed in 10 steps, so the drag gesture starts and every row in between
			// is passed over. Going from y 100 to y 160, the mouse moves to 106, 112 and so on up
			// to 160.
			for (int step = 1; step <= 10; step++) {
				robot.mouseMove(points[i - 1].x + (points[i].x - points[i - 1].x) * step / 10,
					points[i - 1].y + (points[i].y - points[i - 1].y) * step / 10);
			}
		}
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// waitForIdle lets the event queue handle the drop before the caller checks the result.
		robot.waitForIdle();
	}

	@Test
	void aDraggedPatchMovesOntoAnotherButNotOntoItself() throws Exception {
		DocumentFrame document = newDocument(false);
		PatchTree tree = (PatchTree) document.getComponent();
		SwingUtilities.invokeAndWait(() -> patches(document).getPatch(0).setPatchName("Dragged"));
		drag(tree, Program.on(() -> patches(document).getPatch(0)), Program.on(() -> patches(document).getPatch(3)));
		await(() -> "Dragged".equals(patches(document).getPatch(3).getName()));
		// It is a move, so slot 0 is left with an empty patch.
		assertEquals("", name(document, 0));

		// out to the next patch and back: the drop onto itself is refused, a move would reset it
		Fc300Patch fourth = Program.on(() -> patches(document).getPatch(3));
		// The drag passes over patch 4 and ends back on patch 3. Refusing that drop keeps the same
		// patch object in slot 3.
		drag(tree, fourth, Program.on(() -> patches(document).getPatch(4)), fourth);
		// A refused drop changes nothing, so there is no state to poll; the fixed wait gives a
		// wrong drop time to take effect.
		Thread.sleep(500);
		assertEquals(fourth, Program.on(() -> patches(document).getPatch(3)));
		assertEquals("Dragged", name(document, 3));
	}

	@Test
	void findAndFindNextSelectMatchingPatchesAndGotoSelectsPatchN() throws Exception {
		DocumentFrame document = newDocument(false);
		PatchTree tree = (PatchTree) document.getComponent();
		Program.on(() -> {
			patches(document).getPatch(4).setPatchName("Marimba");
			patches(document).getPatch(8).setPatchName("Bass");
			patches(document).getPatch(19).setPatchName("mallet");
			return null;
		});
		Program.whenShown(dialog -> {
			// "^ma" matches Marimba and mallet but not Bass, so the match ignores case: Find
			// selects patch 4, and Find Next selects patch 19.
			Program.find(dialog, JTextField.class, f -> true).setText("^ma");
			Program.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		program.click("Edit", "Find");
		assertEquals(Program.on(() -> patches(document).getPatch(4)), Program.on(() -> tree.getSelectionPath().getLastPathComponent()));
		program.click("Edit", "Find Next");
		assertEquals(Program.on(() -> patches(document).getPatch(19)), Program.on(() -> tree.getSelectionPath().getLastPathComponent()));

		program.click("View", "Table");
		ObjectTable table = (ObjectTable) document.getComponent();
		Program.whenShown(dialog -> {
			// Goto counts patches from 1, so 42 selects row 41.
			Program.find(dialog, JSpinner.class, s -> true).setValue(42);
			Program.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		program.click("Edit", "Goto");
		assertEquals(41, (int) Program.on(table::getSelectedRow));
	}

	@Test
	void anInvalidWildCardIsReportedOnceAndEndsTheSearch() throws Exception {
		newDocument(false);
		Program.whenShown(dialog -> {
			// "*X*" is refused as a wildcard. 100 answers are queued so that every box would be
			// counted, and exactly one may show before the search ends.
			Program.find(dialog, JTextField.class, f -> true).setText("*X*");
			Program.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		int[] shown = new int[1];
		for (int i = 0; i < 100; i++) {
			Program.whenShown(dialog -> {
				shown[0]++;
				dialog.dispose();
			});
		}
		program.click("Edit", "Find");
		// Clears the unused answers so they do not answer dialogs in later tests.
		Program.forgetAnswers();
		assertEquals(1, shown[0]);
	}

	static List<String> texts(JPopupMenu popup) {
		List<String> texts = new ArrayList<String>();
		for (java.awt.Component item : popup.getComponents()) {
			if (item instanceof JMenuItem) {
				texts.add(((JMenuItem) item).getText());
			}
		}
		return texts;
	}

	@Test
	void deviceExportsStayHiddenWithoutALicence() throws Exception {
		DocumentFrame document = newDocument(false);
		PatchTree tree = (PatchTree) document.getComponent();
		select(tree, patches(document).getPatch(0));
		List<String> treeItems = Program.on(() -> texts(tree.createPopupMenu()));
		// The tree's popup must offer the edit buffer import but neither export; the table's popup
		// and the MIDI menu are checked the same way.
		assertTrue(treeItems.contains("Import from FC300 Edit Buffer"));
		assertFalse(treeItems.contains("Export Data to FC300") || treeItems.contains("Export to FC300 Edit Buffer"));
		ObjectTable table = (ObjectTable) newDocument(true).getComponent();
		List<String> tableItems = Program.on(() -> texts(table.createPopupMenu(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0,
			5, 5, 1, true, MouseEvent.BUTTON3))));
		assertTrue(tableItems.contains("Import Data from FC300 Edit Buffer"));
		assertFalse(tableItems.contains("Export Data to FC300") || tableItems.contains("Export Data to FC300 Edit Buffer"));
		// Program.item matches by text prefix, so "Export" and "Import" pick the last item that
		// begins with the word, unless an item reads exactly that word, with or without " ...".
		assertFalse(Program.on(() -> program.item("MIDI", "Export").isEnabled()));
		assertTrue(Program.on(() -> program.item("MIDI", "Import").isEnabled()));
	}
}
