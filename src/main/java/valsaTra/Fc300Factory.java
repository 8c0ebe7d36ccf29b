package valsaTra;

import app.export.HtmlExporter;
import app.export.SpreadsheetExporter;
import app.export.XmlExporter;
import app.table.PatchDocument;
import app.table.PatchFileChooser;

import common.DocumentFrame;
import common.ErrorLog;
import common.FileSelectionDialog;
import common.FileType;
import common.LicenseManager;
import common.MainFrame;
import common.PatchListStore;
import common.SynthType;

import common.synth.SynthConfig;
import common.synth.SynthFrameState;
import common.synth.events.MidiPort;

import java.io.File;
import java.net.URL;

import javax.help.HelpSet;
import javax.swing.SwingUtilities;

/**
 * The FC300 librarian's main window and its start. It owns the model of the device itself, shown
 * in the device document window, and opens the documents of .syx files.
 */
public final class Fc300Factory extends MainFrame {

	static final String PRODUCT = "FC300";

	static final String VERSION = "1.0";

	/**
	 * The product's public licence key is not part of these sources; the licence library is
	 * handed this one.
	 */
	static final String PUBLIC_KEY = "";

	/**
	 * The model of the device's own memory.
	 */
	public static Fc300Controller controller;

	public Fc300Factory() {
		super();
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				start().setVisible(true);
			}
		});
	}

	/**
	 * Reads the settings and the licence state, loads the help set and builds the main window,
	 * with the last file opened or saved, once it shows, when the settings ask for it.
	 */
	static Fc300Factory start() {
		appName = PRODUCT + " Librarian";
		SynthConfig.load(getSettingsFile());
		app.patch2.SysexTester.loadSettings();
		if (supportsMasterPatchList()) {
			PatchListStore.load(PRODUCT);
		}
		LicenseManager.initialize(PRODUCT, PUBLIC_KEY, VERSION);
		try {
			URL url = HelpSet.findHelpSet(Fc300Factory.class.getClassLoader(), "help/Fc300.hs");
			helpSet = url != null ? new HelpSet(Fc300Factory.class.getClassLoader(), url) : new HelpSet();
		}
		catch (Exception e) {
			ErrorLog.log("Application Error - Help Set not found", e);
			helpSet = new HelpSet();
		}
		helpBroker = helpSet.createHelpBroker();
		final Fc300Factory frame = new Fc300Factory();
		if (SynthConfig.loadLastFile && new File(SynthConfig.lastFile).isFile()) {
			// Opened once the window is showing, so the document is selected as any opened file.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					frame.openFile(new File(SynthConfig.lastFile));
				}
			});
		}
		return frame;
	}

	static File getSettingsFile() {
		return new File(getDataDir() + File.separator + "xfactory.librarians" + File.separator + PRODUCT
			+ File.separator + "configuration" + File.separator + PRODUCT + ".properties");
	}

	static void createController() {
		controller = new Fc300Controller(null, FileType.FC300_CONTROLLER);
	}

	public static Fc300Controller getDeviceController() {
		if (controller == null) {
			createController();
		}
		return controller;
	}

	@Override
	public SynthFrameState getCurrentController() {
		return getDeviceController();
	}

	@Override
	public String getProductName() {
		return PRODUCT;
	}

	@Override
	public String getPrimarySynthName() {
		return PRODUCT;
	}

	@Override
	public String getSecondarySynthName() {
		return PRODUCT;
	}

	@Override
	public String getLibraryName() {
		return PRODUCT;
	}

	@Override
	public SynthType getSynthType() {
		return SynthType.FC300_CONTROLLER;
	}

	@Override
	public FileSelectionDialog getFileDialog() {
		return new PatchFileChooser();
	}

	@Override
	protected DocumentFrame createDocument(File file) {
		return new PatchDocument(this, file, FileType.SYX, undoSupport, this, helpSet, helpBroker,
			false, false, false, false);
	}

	@Override
	protected DocumentFrame createSynthFrame() {
		return new PatchDocument(getDeviceController(), this, undoSupport, this, helpSet, helpBroker,
			false, false, false, false);
	}

	@Override
	public void exportHtml(MainFrame owner, SynthFrameState state, int index, File file) {
		new HtmlExporter().exportHtml(owner, (Fc300Controller) state, state.getFile(), currentDirectory);
	}

	@Override
	public void exportXml(MainFrame owner, SynthFrameState state, int index, File file) {
		new XmlExporter().exportXml(owner, (Fc300Controller) state, state.getFile(), currentDirectory);
	}

	@Override
	public void exportSpreadsheet(MainFrame owner, SynthFrameState state, int index, File file) {
		new SpreadsheetExporter().exportSpreadsheet(owner, (Fc300Controller) state, state.getFile(), currentDirectory);
	}

	/**
	 * Receives the device's memory into the selected document.
	 */
	@Override
	public void importFromMidi(MidiPort port) {
		DocumentFrame frame = (DocumentFrame) desktop.getSelectedFrame();
		new ReceiveMemoryEdit(this, this, frame.getDocumentState()).run();
		updateAll();
	}

	/**
	 * Writes the selected document's patches to the device's memory.
	 */
	@Override
	public void exportToMidi(MidiPort port) {
		DocumentFrame frame = (DocumentFrame) desktop.getSelectedFrame();
		new BatchSendEdit(this, this, frame.getDocumentState()).run();
		updateAll();
	}

	/**
	 * Writing to the device's memory is for licensed copies only.
	 */
	@Override
	public boolean canExport() {
		return LicenseManager.isLicenseOk() && super.canExport();
	}

	@Override
	public void saveSettings() {
		SynthConfig.save(getSettingsFile());
		if (supportsMasterPatchList()) {
			PatchListStore.save();
		}
	}
}
