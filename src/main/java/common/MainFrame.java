package common;

import common.synth.SynthConfig;
import common.synth.SynthFrameState;
import common.synth.events.MidiPort;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEditSupport;

/**
 * The main window: an MDI desktop of document frames under a menu bar, a tool bar and a status
 * bar. A product subclass supplies its name, its documents and what it supports.
 */
public abstract class MainFrame extends JFrame implements MenuManager {

	/**
	 * True when the program runs inside another one, which then owns Exit, Preferences and About.
	 */
	public static boolean standalone = false;

	public static HelpSet helpSet;

	public static HelpBroker helpBroker;

	/**
	 * The product's name, set by the product before the window is built.
	 */
	protected static String appName = "";

	public JDesktopPane desktop;

	public File currentFile;

	public File currentDirectory;

	public UndoManager undoManager = new UndoManager();

	public UndoableEditSupport undoSupport = new UndoableEditSupport();

	/**
	 * Cut, Copy and Paste of the menu and the tool bar; the action command tells them apart.
	 */
	public ActionListener editListener = new ClipboardListener();

	public ActionListener clipboardListener = editListener;

	public DocumentFrame primarySynthFrame;

	public DocumentFrame secondarySynthFrame;

	public DocumentFrame libraryFrame;

	private MainMenuBar menuBar;

	private MainToolBar toolBar;

	private JLabel statusBar;

	protected MainFrame() {
		super(appName);
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});
		undoSupport.addUndoableEditListener(new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent e) {
				undoManager.addEdit(e.getEdit());
				updateAll();
			}
		});
		currentDirectory = new File(SynthConfig.startupDirectory);
		desktop = new JDesktopPane();
		statusBar = new JLabel(" ");
		statusBar.setBorder(BorderFactory.createEtchedBorder());
		statusBar.setVisible(SynthConfig.showStatusBar);
		menuBar = new MainMenuBar(this, SynthConfig.showToolBar, SynthConfig.showStatusBar);
		toolBar = new MainToolBar(this, SynthConfig.showToolBar);
		setJMenuBar(menuBar);
		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(desktop, BorderLayout.CENTER);
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		enableHelpKey(getRootPane(), "Introduction");
		updateAll();
	}

	public static String getAppName() {
		return appName;
	}

	public static String getAppTitle() {
		return getAppName();
	}

	public static String getApplicationName() {
		return getAppName();
	}

	/**
	 * The folder that holds the program's data: settings, licence and lists.
	 */
	public static String getDataDir() {
		return System.getProperty("user.home");
	}

	public static boolean supportsMasterPatchList() {
		return false;
	}

	/**
	 * Lets F1 open help at the topic in the window.
	 */
	public static void enableHelpKey(JRootPane pane, String helpId) {
		CSH.setHelpIDString(pane, helpId);
		if (helpBroker != null) {
			pane.registerKeyboardAction(new CSH.DisplayHelpFromSource(helpBroker),
				KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		}
	}

	public static void enableHelp(JRootPane pane, String helpId) {
		enableHelpKey(pane, helpId);
	}

	/**
	 * Keeps the settings for the next start.
	 */
	public abstract void saveSettings();

	/**
	 * The product's name in menu texts.
	 */
	public abstract String getProductName();

	public abstract String getPrimarySynthName();

	public abstract String getSecondarySynthName();

	public abstract String getLibraryName();

	public abstract SynthType getSynthType();

	/**
	 * The document of the device itself.
	 */
	public abstract SynthFrameState getCurrentController();

	/**
	 * The file chooser for the product's documents.
	 */
	public abstract FileSelectionDialog getFileDialog();

	/**
	 * A new document frame for the file, or an untitled one for null.
	 */
	protected abstract DocumentFrame createDocument(File file);

	/**
	 * A new frame showing the device's own data.
	 */
	protected abstract DocumentFrame createSynthFrame();

	public abstract void exportHtml(MainFrame owner, SynthFrameState state, int index, File file);

	public abstract void exportXml(MainFrame owner, SynthFrameState state, int index, File file);

	public abstract void exportSpreadsheet(MainFrame owner, SynthFrameState state, int index, File file);

	/**
	 * Receives the device's data on the port.
	 */
	public abstract void importFromMidi(MidiPort port);

	/**
	 * Sends the selected document's data to the device on the port.
	 */
	public abstract void exportToMidi(MidiPort port);

	public boolean supportsCubasePatch() {
		return false;
	}

	public boolean supportsProtoolsPatch() {
		return false;
	}

	public boolean supportsSonarPatch() {
		return false;
	}

	public boolean hasLibrary() {
		return false;
	}

	public boolean hasMidiPorts() {
		return false;
	}

	public boolean hasFindCategory() {
		return false;
	}

	public boolean hasToolsMenu() {
		return false;
	}

	public boolean hasSynthData() {
		return true;
	}

	/**
	 * The category names of Find Category.
	 */
	public Vector getListItems() {
		return new Vector();
	}

	public final String getCutCommand() {
		return (String) TransferHandler.getCutAction().getValue(Action.NAME);
	}

	public final String getCopyCommand() {
		return (String) TransferHandler.getCopyAction().getValue(Action.NAME);
	}

	public final String getPasteCommand() {
		return (String) TransferHandler.getPasteAction().getValue(Action.NAME);
	}

	/**
	 * True while a document of a file is open.
	 */
	public final boolean hasOpenFiles() {
		JInternalFrame[] frames = desktop.getAllFrames();
		for (int i = 0; i < frames.length; i++) {
			if (isFileFrame(frames[i])) {
				return true;
			}
		}
		return false;
	}

	private boolean isFileFrame(JInternalFrame frame) {
		return frame != primarySynthFrame && frame != secondarySynthFrame && frame != libraryFrame;
	}

	public final boolean canSave() {
		return hasOpenFiles();
	}

	public final boolean canImport() {
		return SynthConfig.midiEnabled && desktop.getSelectedFrame() != null
			&& desktop.getSelectedFrame() != libraryFrame;
	}

	public boolean canExport() {
		return canImport();
	}

	public final boolean canExportMidi() {
		return canExport();
	}

	/**
	 * Brings menus, tool bar, status bar and views up to date with the documents.
	 */
	public final void updateAll() {
		menuBar.updateMenuState();
		menuBar.updateUndoMenu();
		toolBar.updateEnabledState();
		toolBar.updateUndoRedoState();
		DocumentFrame frame = (DocumentFrame) desktop.getSelectedFrame();
		statusBar.setText(frame == null ? " " : frame.getTitle(true));
		desktop.repaint();
	}

	public final void updateMenus() {
		updateAll();
	}

	public final void refreshState() {
		updateAll();
	}

	public final void refresh() {
		updateAll();
	}

	public final void refreshDisplay() {
		updateAll();
	}

	final void setToolBarVisible(boolean visible) {
		toolBar.setVisible(visible);
		SynthConfig.showToolBar = visible;
		saveSettings();
	}

	final void setStatusBarVisible(boolean visible) {
		statusBar.setVisible(visible);
		SynthConfig.showStatusBar = visible;
		saveSettings();
	}

	/**
	 * Puts a document frame on the desktop and selects it.
	 */
	public final void addFrame(DocumentFrame frame) {
		desktop.add(frame);
		frame.setVisible(true);
		try {
			frame.setSelected(true);
		}
		catch (java.beans.PropertyVetoException e) {
			ErrorLog.log("Application Error", e);
		}
		updateAll();
	}

	/**
	 * Opens the file in a new document frame; a file without data, or whose load failed (the
	 * document stays modified), shows why and opens nothing.
	 */
	public final DocumentFrame openFile(File file) {
		DocumentFrame frame = createDocument(file);
		frame.open(this, file);
		if (!frame.model.hasChildren() || frame.model.isModified()) {
			frame.dispose();
			return null;
		}
		currentFile = file;
		SynthConfig.lastFile = file.getPath();
		currentDirectory = file.getParentFile();
		addFrame(frame);
		return frame;
	}

	public final DocumentFrame newFile() {
		DocumentFrame frame = createDocument(null);
		addFrame(frame);
		return frame;
	}

	/**
	 * Shows or closes the frame of the device's data.
	 */
	final void showSynthFrame(boolean show) {
		if (show && primarySynthFrame == null) {
			primarySynthFrame = createSynthFrame();
			addFrame(primarySynthFrame);
		}
		else if (!show && primarySynthFrame != null) {
			primarySynthFrame.closeFrame();
		}
	}

	final void frameClosed(DocumentFrame frame) {
		if (frame == primarySynthFrame) {
			primarySynthFrame = null;
		}
		updateAll();
	}

	/**
	 * Closes every document frame, asking about unsaved changes; false when the user cancelled.
	 */
	final boolean closeAllFrames() {
		JInternalFrame[] frames = desktop.getAllFrames();
		for (int i = 0; i < frames.length; i++) {
			if (!((DocumentFrame) frames[i]).closeFrame()) {
				return false;
			}
		}
		return true;
	}

	public final void showTipOfTheDay(Component parent) {
		Vector tips = new Vector();
		try (InputStream in = MainFrame.class.getResourceAsStream("/docs/Tips.txt")) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (!line.isBlank()) {
					tips.add(line);
				}
			}
		}
		catch (IOException | NullPointerException e) {
			ErrorLog.log("Application Error - Tips not found", e);
			return;
		}
		int index = (int) (Math.random() * tips.size());
		JOptionPane.showMessageDialog(parent, tips.get(index), "Tips and Tricks for " + getProductName(),
			JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Closes the documents, keeps the settings and ends the program.
	 */
	public void exit() {
		if (!closeAllFrames()) {
			return;
		}
		saveSettings();
		dispose();
		System.exit(0);
	}

	/**
	 * Hands Cut, Copy and Paste to the view that is active in the selected document.
	 */
	private final class ClipboardListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			DocumentFrame frame = (DocumentFrame) desktop.getSelectedFrame();
			if (frame == null || !(frame.getComponent() instanceof JComponent)) {
				return;
			}
			JComponent view = (JComponent) frame.getComponent();
			Action action;
			if (getCutCommand().equals(e.getActionCommand())) {
				action = TransferHandler.getCutAction();
			}
			else if (getCopyCommand().equals(e.getActionCommand())) {
				action = TransferHandler.getCopyAction();
			}
			else {
				action = TransferHandler.getPasteAction();
			}
			action.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, e.getActionCommand()));
			updateAll();
		}
	}
}
