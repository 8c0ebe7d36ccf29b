/*
 * Drives the librarian's main window through its menus, as a user would, and checks what each menu
 * job leaves behind in documents, files, settings and dialogs. One `Program` is started for the
 * whole class, so every test shares one window and one temporary home folder. After each test,
 * `closeDocuments` empties the desktop and drops unused dialog answers. Any dialog a click opens
 * must be answered beforehand with `Program.choose`, `press` or `whenShown`. Answers meet dialogs
 * in the order the dialogs appear. Tests that change view settings switch them back, because later
 * tests see the same window.
 */
package valsaTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.DocumentFrame;
import common.LicenseManager;
import common.edit.RenameEdit;
import common.synth.SynthConfig;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * The main window's jobs, run from its menus: start, files, work spaces, exports, views, windows
 * and help.
 */
class FrameworkTest {

	/**
	 * Shared by all tests; it is started once in `start` and disposed of in `stop`.
	 */
	private static Program program;

	@BeforeAll
	static void start() throws Exception {
		program = Program.start();
	}

	@AfterAll
	static void stop() throws Exception {
		program.close();
	}

	@AfterEach
	void closeDocuments() throws Exception {
		// An answer queued but never used would otherwise meet a dialog in the next test.
		Program.forgetAnswers();
		// Clearing the modified mark before `closeFrame` lets each frame close without an
		// unsaved-changes question, which no answer is queued for.
		Program.on(() -> {
			for (JInternalFrame frame : program.frame.desktop.getAllFrames()) {
				((DocumentFrame) frame).getDocumentState().clearModified();
				((DocumentFrame) frame).closeFrame();
			}
			return null;
		});
	}

	/**
	 * Relies on File New selecting the frame it creates.
	 */
	private Fc300Controller newDocument() throws Exception {
		program.click("File", "New");
		return (Fc300Controller) program.selected().getDocumentState();
	}

	/**
	 * The edit is applied with `redo` and then posted to the undo support, so Edit Undo and Redo
	 * can act on it like a user's edit.
	 */
	private void rename(Fc300Controller controller, int patch, String name) throws Exception {
		Program.on(() -> {
			RenameEdit edit = new RenameEdit(controller.getPatches().getPatch(patch), name);
			edit.redo();
			program.frame.undoSupport.postEdit(edit);
			return null;
		});
	}

	/**
	 * The option pane's string message comes first, then the first text area, then every label
	 * followed by a newline. The label predicate always returns false, so `find` visits every
	 * label and adds its text. Tests that use `startsWith` depend on this order.
	 */
	private static String text(JDialog dialog) {
		StringBuilder text = new StringBuilder();
		JOptionPane pane = Program.find(dialog, JOptionPane.class, p -> true);
		if (pane != null && pane.getMessage() instanceof String) {
			text.append(pane.getMessage());
		}
		JTextArea area = Program.find(dialog, JTextArea.class, a -> true);
		if (area != null) {
			text.append(area.getText());
		}
		Program.find(dialog, JLabel.class, l -> {
			text.append(l.getText()).append('\n');
			return false;
		});
		return text.toString();
	}

	@Test
	void startShowsTheMainWindowUnregistered() throws Exception {
		assertEquals("FC300 Librarian", program.frame.getTitle());
		for (String menu : new String[] { "File", "Edit", "View", "MIDI", "Window", "Help" }) {
			assertTrue(program.item(menu).isVisible(), menu);
		}
		// Tools exists in the menu bar but stays hidden; the check runs on the event thread.
		assertFalse(Program.on(() -> program.item("Tools").isVisible()));
		assertFalse(LicenseManager.isLicenseOk());
		assertNotNull(Fc300Factory.helpBroker);
	}

	@Test
	void newDocumentHoldsOneHundredPatchesInTreeAndTable() throws Exception {
		Fc300Controller controller = newDocument();
		DocumentFrame frame = program.selected();
		assertTrue(frame.getTitle().matches("valsaTra_\\d+\\.syx"));
		assertEquals(100, controller.getPatches().getChildCount());
		assertEquals("P.01", controller.getPatches().getPatch(0).getDisplayName());
		// The numbering wraps around: patch index 0 shows P.01 and index 99 shows P.00.
		assertEquals("P.00", controller.getPatches().getPatch(99).getDisplayName());
		assertTrue(frame.isSplit() && frame.isTreeView() && !frame.isBottomTreeView());
	}

	@Test
	void savedDocumentOpensWithTheSamePatches() throws Exception {
		rename(newDocument(), 4, "Big Lead");
		File file = new File(Program.home, "bank.syx");
		// The first Save of a new document asks for a file, so the chooser answer is queued first.
		Program.choose(file);
		program.click("File", "Save");
		assertEquals("bank.syx", program.selected().getTitle());
		assertFalse(program.selected().getDocumentState().isModified());
		rename((Fc300Controller) program.selected().getDocumentState(), 5, "Pad");
		// Save All writes to the file the document already has, so no chooser is answered here.
		// The `choose` on the next line is for Open.
		program.click("File", "Save All");
		Program.choose(file);
		program.click("File", "Open");
		Fc300Controller reopened = (Fc300Controller) program.selected().getDocumentState();
		assertEquals("Big Lead", reopened.getPatches().getPatch(4).getName());
		assertEquals("Pad", reopened.getPatches().getPatch(5).getName());
		// Opening the saved file adds a second window beside the one still open.
		assertEquals(2, program.frame.desktop.getAllFrames().length);
	}

	@Test
	void aFileThatFailsToLoadShowsWhyAndOpensNoWindow() throws Exception {
		File file = SyxFileTest.resource("fc300_one_patch.syx", Program.home);
		byte[] bytes = Files.readAllBytes(file.toPath());
		bytes[13]++; // the first frame's checksum
		Files.write(file.toPath(), bytes);
		// A one-element array lets the dialog answer hand its text back out of the lambda.
		String[] shown = new String[1];
		Program.choose(file);
		// Queued after the chooser answer, so it meets the error dialog that shows next.
		Program.whenShown(dialog -> {
			shown[0] = text(dialog);
			dialog.dispose();
		});
		program.click("File", "Open");
		assertTrue(shown[0].startsWith("Run Time Error: File has Checksum Errors"), shown[0]);
		assertEquals(0, program.frame.desktop.getAllFrames().length);
	}

	@Test
	void theLastFileSavedOpensAtTheNextStart() throws Exception {
		newDocument();
		File file = new File(Program.home, "last.syx");
		Program.choose(file);
		program.click("File", "Save As");
		SynthConfig.loadLastFile = true;
		// Writes the settings while `loadLastFile` is true. The in-memory values are then reset,
		// so the second start must take them from the settings file.
		program.frame.saveSettings();
		SynthConfig.loadLastFile = false;
		SynthConfig.lastFile = "";
		// The second start replaces the static help broker, so the first window's broker is kept
		// and put back in `finally`.
		javax.help.HelpBroker helpBroker = Fc300Factory.helpBroker;
		try {
			Fc300Factory next = Program.on(() -> { // a second start, as main does for the next run
				Fc300Factory started = Fc300Factory.start();
				started.setVisible(true);
				return started;
			});
			// The frames are read on the event thread before the second window is disposed of.
			JInternalFrame[] frames = Program.on(() -> next.desktop.getAllFrames());
			JInternalFrame selected = Program.on(() -> next.desktop.getSelectedFrame());
			Program.on(() -> {
				next.dispose();
				return null;
			});
			assertEquals(1, frames.length);
			assertEquals("last.syx", selected.getTitle());
		}
		finally {
			Fc300Factory.helpBroker = helpBroker;
			SynthConfig.loadLastFile = false;
			program.frame.saveSettings();
		}
	}

	@Test
	void closeAsksAboutUnsavedChangesAndCancelKeepsTheDocument() throws Exception {
		newDocument();
		// The Cancel answer is queued before the click, because the question shows during Close.
		Program.press("Cancel");
		program.click("File", "Close");
		assertEquals(1, program.frame.desktop.getAllFrames().length);
		newDocument();
		// Two No answers are queued, one per unsaved document that Close All asks about.
		Program.press("No");
		Program.press("No");
		program.click("File", "Close All");
		assertEquals(0, program.frame.desktop.getAllFrames().length);
	}

	@Test
	void workSpaceBringsBackTheDocumentsAndTheirLayout() throws Exception {
		newDocument();
		File bank = new File(Program.home, "space.syx");
		Program.choose(bank);
		program.click("File", "Save As");
		program.click("View", "Vertical Split");
		Program.on(() -> {
			// Bounds are set on the event thread; the work space must store them and give them
			// back on reopening.
			program.selected().setBounds(30, 40, 300, 200);
			return null;
		});
		File space = new File(Program.home, "desk.exw");
		Program.choose(space);
		program.click("File", "Save Work Space");
		program.click("File", "Close All");
		Program.choose(space);
		program.click("File", "Open Work Space");
		DocumentFrame frame = program.selected();
		assertEquals("space.syx", frame.getTitle());
		assertEquals(new java.awt.Rectangle(30, 40, 300, 200), frame.getBounds());
		assertTrue(frame.isSplit() && !frame.isHorizontalSplit());
		assertEquals(JSplitPane.VERTICAL_SPLIT, ((JSplitPane) frame.getContentPane()).getOrientation());
	}

	@Test
	void exportsWriteOneEntryPerPatch() throws Exception {
		rename(newDocument(), 0, "A<&\"B");
		File html = new File(Program.home, "list.html");
		Program.choose(html);
		program.click("File", "Export to", "HTML");
		String page = Files.readString(html.toPath(), StandardCharsets.ISO_8859_1);
		// Splitting on the row start gives one more piece than there are matches. For example, 100
		// patch rows give 101 pieces.
		assertEquals(100, page.split("<TR><TD>P\\.").length - 1);
		// The name's `<` and `&` must be escaped in the HTML, while the double quote stays as it
		// is.
		assertTrue(page.contains("<TD>A&lt;&amp;\"B</TD>"));
		File xml = new File(Program.home, "list.xml");
		Program.choose(xml);
		program.click("File", "Export to", "XML");
		Document list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
		assertEquals(100, list.getElementsByTagName("Patch").getLength());
		assertEquals("A<&\"B", list.getElementsByTagName("name").item(0).getTextContent());
		File sheet = new File(Program.home, "sheet.xml");
		Program.choose(sheet);
		program.click("File", "Export to", "SpreadSheetML");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document book = factory.newDocumentBuilder().parse(sheet);
		String ns = "urn:schemas-microsoft-com:office:spreadsheet";
		assertEquals(2, book.getElementsByTagNameNS(ns, "Worksheet").getLength());
		// Counts Row elements across both worksheets together.
		assertEquals(101 + 21, book.getElementsByTagNameNS(ns, "Row").getLength());
		assertEquals("A<&\"B", book.getElementsByTagNameNS(ns, "Data").item(4).getTextContent());
	}

	@Test
	void editMenuUndoesRedoesAndClearsTheEdits() throws Exception {
		Fc300Controller controller = newDocument();
		rename(controller, 2, "Solo");
		program.click("Edit", "Undo");
		// A new patch's name is empty, so undoing the rename brings back the empty string.
		assertEquals("", controller.getPatches().getPatch(2).getName());
		program.click("Edit", "Redo");
		assertEquals("Solo", controller.getPatches().getPatch(2).getName());
		program.click("Edit", "Clear Undo Buffer");
		// Clearing the undo buffer must leave nothing to undo, so the item is disabled.
		assertFalse(program.item("Edit", "Undo").isEnabled());
	}

	@Test
	void preferencesAreAppliedAndKept() throws Exception {
		Program.whenShown(dialog -> {
			// Unticks the status bar box and confirms with OK. This test expects the status bar to
			// be shown before it runs.
			Program.find(dialog, javax.swing.JCheckBox.class, c -> "View Status Bar".equals(c.getText())).doClick();
			Program.find(dialog, javax.swing.AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		program.click("View", "Preferences");
		assertFalse(SynthConfig.showStatusBar);
		// Index 2 of the content pane is the component this test and `toolBarAndStatusBarToggle`
		// treat as the status bar.
		assertFalse(program.frame.getContentPane().getComponent(2).isVisible());
		java.util.Properties kept = new java.util.Properties();
		// The preference must also be written to the settings file, not only applied in memory.
		try (java.io.InputStream in = new java.io.FileInputStream(Fc300Factory.getSettingsFile())) {
			kept.load(in);
		}
		assertEquals("false", kept.getProperty("showStatusBar"));
		// Turns the status bar back on for the tests that follow in the shared window.
		program.click("View", "Status Bar");
	}

	@Test
	void exitAsksAboutUnsavedChangesAndCancelKeepsRunning() throws Exception {
		newDocument();
		Program.press("Cancel");
		program.click("File", "Exit");
		// After Cancel the window has not been disposed of, and the document stays open.
		assertTrue(program.frame.isDisplayable());
		assertEquals(1, program.frame.desktop.getAllFrames().length);
	}

	@Test
	void toolBarAndStatusBarToggle() throws Exception {
		Component toolBar = program.frame.getContentPane().getComponent(0);
		program.click("View", "Tool Bar");
		assertFalse(toolBar.isVisible());
		assertFalse(SynthConfig.showToolBar);
		program.click("View", "Tool Bar");
		assertTrue(toolBar.isVisible());
		program.click("View", "Status Bar");
		assertFalse(program.frame.getContentPane().getComponent(2).isVisible());
		// The second click restores the status bar; both bars end in the state they started in.
		program.click("View", "Status Bar");
	}

	@Test
	void splitAndPaneViewsFollowTheViewMenu() throws Exception {
		newDocument();
		program.click("View", "No Split");
		program.click("View", "Table");
		DocumentFrame frame = program.selected();
		assertFalse(frame.isSplit());
		assertTrue(frame.getComponent() instanceof common.synth.SynthTable);
		program.click("View", "Horizontal Split");
		program.click("View", "Right Pane", "Tree");
		assertTrue(frame.isSplit() && frame.isHorizontalSplit() && frame.isBottomTreeView());
		Program.on(() -> {
			// Changes the file behind the document without retitling the frame, so only Refresh
			// can bring the new name into the title.
			frame.getDocumentState().setFile(new File(Program.home, "renamed.syx"));
			return null;
		});
		program.click("View", "Refresh");
		assertEquals("renamed.syx", frame.getTitle());
	}

	@Test
	void windowMenuArrangesTheWindowsAndShowsTheDeviceData() throws Exception {
		newDocument();
		newDocument();
		program.click("Window", "Tile Horizontal");
		JInternalFrame[] frames = program.frame.desktop.getAllFrames();
		assertEquals(frames[0].getWidth(), frames[1].getWidth());
		// Horizontal tiling puts the two windows side by side: same width and same y, different x.
		assertTrue(frames[0].getX() != frames[1].getX() && frames[0].getY() == frames[1].getY());
		program.click("Window", "Minimise Windows");
		assertTrue(frames[0].isIcon() && frames[1].isIcon());
		program.click("Window", "Restore Windows");
		assertFalse(frames[0].isIcon());
		program.click("Window", "Maximise Windows");
		assertTrue(frames[0].isMaximum());
		program.click("Window", "View FC300 Controller Data");
		assertEquals("FC300 Controller", program.selected().getTitle());
		// The controller-data window is the frame's `primarySynthFrame`.
		assertTrue(program.selected() == program.frame.primarySynthFrame);
		// `item` takes the first item starting with "valsaTra_" unless a later one matches the
		// text exactly, so this selects the first document window.
		program.click("Window", "valsaTra_");
		assertTrue(program.selected().getTitle().startsWith("valsaTra_"));
		// A second click on the same item closes the controller-data window, which clears
		// `primarySynthFrame`.
		program.click("Window", "View FC300 Controller Data");
		assertNull(program.frame.primarySynthFrame);
	}

	@Test
	void helpOpensAtTheIntroduction() throws Exception {
		program.click("Help", "Get Help");
		assertTrue(Fc300Factory.helpBroker.isDisplayed());
		assertEquals("Introduction", Fc300Factory.helpBroker.getCurrentID().id);
		// Hides the help again so the broker does not stay displayed.
		Fc300Factory.helpBroker.setDisplayed(false);
	}

	@Test
	void helpDocumentsShowTheirTexts() throws Exception {
		List<String> shown = new ArrayList<>();
		// Three answers are queued, one for each of the three dialogs below, in the order they
		// show.
		for (int i = 0; i < 3; i++) {
			Program.whenShown(dialog -> {
				shown.add(text(dialog));
				dialog.dispose();
			});
		}
		program.click("Help", "View Tips and Tricks");
		program.click("Help", "View License Agreement");
		program.click("Help", "About");
		List<String> tips = Files.readAllLines(new File("src/main/resources/docs/Tips.txt").toPath());
		// The tip shown is not fixed, so any line of the tips file may start the dialog's text.
		assertTrue(tips.stream().anyMatch(shown.get(0)::startsWith));
		assertTrue(shown.get(1).startsWith(Files.readAllLines(new File("src/main/resources/docs/License.txt").toPath()).get(0)));
		assertTrue(shown.get(2).contains("FC300 Librarian") && shown.get(2).contains("UNREGISTERED"));
	}

	@Test
	void pdfManualIsHandedToThePlatform() throws Exception {
		long before = System.currentTimeMillis();
		// Disposes of any dialog the click shows, so the test does not wait on it.
		Program.whenShown(JDialog::dispose);
		program.click("Help", "View PDF Documentation");
		// Looks for a manual file written in the temporary folder from one second before the click
		// onward.
		File[] written = new File(System.getProperty("java.io.tmpdir")).listFiles(
			f -> f.getName().startsWith("FC300 Manual") && f.lastModified() >= before - 1000);
		// A written file is required only where the platform's desktop support is available.
		assertTrue(!java.awt.Desktop.isDesktopSupported() || written.length > 0);
	}

	@Test
	void supportLinkIsSkippedQuietlyWithoutABrowser() throws Exception {
		List<String> shown = new ArrayList<>();
		Program.whenShown(dialog -> {
			shown.add(text(dialog));
			dialog.dispose();
		});
		program.click("Help", "Get Support");
		boolean browses = java.awt.Desktop.isDesktopSupported()
			&& java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.BROWSE);
		// Without browsing support, the click must show no dialog at all.
		assertTrue(browses || shown.isEmpty());
	}

	@Test
	void registerShowsTheRefusalOfTheLicenceManager() throws Exception {
		List<String> shown = new ArrayList<>();
		Program.whenShown(dialog -> {
			// The first answer fills in a key and licence text and presses Register. The second
			// answer reads the resulting dialog and closes it.
			Program.find(dialog, JTextField.class, f -> true).setText("KEY-1234");
			Program.find(dialog, JTextArea.class, a -> true).setText("licence text");
			Program.find(dialog, javax.swing.AbstractButton.class, b -> "Register".equals(b.getText())).doClick();
		});
		Program.whenShown(dialog -> {
			shown.add(text(dialog));
			Program.find(dialog, javax.swing.AbstractButton.class, b -> "Close".equals(b.getText())).doClick();
		});
		program.click("Help", "Register and Activate");
		assertTrue(shown.get(0).contains("License Key is INVALID"));
		assertFalse(LicenseManager.isLicenseOk());
		// A refused key must not leave a key file in the licence folder.
		assertFalse(new File(LicenseManager.getLicenseDir() + "FC300 License Key.txt").exists());
	}
}
