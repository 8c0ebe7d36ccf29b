/*
 * Document window for one FC300 controller model, backed either by a file or by the device itself.
 * Display and document names, the synthesizer flag and the temp file extension all follow the
 * model's file type. open loads a file into the model. save and saveTo write the model out; when
 * the target type is one the controller has no mode for, they first swap in a converted copy and
 * point the editor and tree panels at it.
 */
package app.table;

import common.DocumentFrame;
import common.ErrorLog;
import common.FileType;
import common.MainFrame;
import common.MenuManager;
import common.synth.SynthConfig;

import valsaTra.Fc300Controller;
import valsaTra.Fc300Factory;

import java.io.File;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JOptionPane;
import javax.swing.undo.UndoableEditSupport;

public final class PatchDocument extends DocumentFrame {
	
	/**
	 * The counter is shared by all documents and starts at 1, so temp names do not repeat within a
	 * run. The first is "valsaTra_1" plus the type's extension.
	 */
	private static int nextIndex = 1;

	public PatchDocument(Fc300Controller controller, Fc300Factory factory, 
		UndoableEditSupport undoSupport, MenuManager menuManager, 
		HelpSet helpSet, HelpBroker helpBroker, boolean showMenuBar, 
		boolean showToolBar, boolean showStatusBar, boolean showHelpBar) {
		super(controller, factory, undoSupport, menuManager, helpSet, helpBroker,
			showMenuBar, showToolBar, showStatusBar, showHelpBar);
	}
	
	/**
	 * Builds a new controller from the file and type with the default synth config, so the
	 * document gets its own model.
	 */
	public PatchDocument(Fc300Factory factory, File file, FileType type,
		UndoableEditSupport undoSupport, MenuManager menuManager, 
		HelpSet helpSet, HelpBroker helpBroker, boolean showMenuBar, 
		boolean showToolBar, boolean showStatusBar, boolean showHelpBar) {
		super(new Fc300Controller(file, type, SynthConfig.defaultConfig), factory,
			undoSupport, menuManager, helpSet, helpBroker, showMenuBar,
			showToolBar, showStatusBar, showHelpBar);
	}

	@Override
	public final String getDisplayName() {
		// Device documents have no file name to show, so a fixed label is used instead.
		if (model.getFileType() != FileType.FC300_CONTROLLER)
		return model.getFile().getName();
		else
		return "FC300 Controller";
	}

	@Override
	public final String getDocumentName(boolean fullPath) {
		if (model.getFileType() != FileType.FC300_CONTROLLER) {
			if (fullPath == true)
				return model.getFile().getAbsolutePath();
			else
				return model.getFile().getName();
		} else
		return "FC300 Controller";
	}

	@Override
	public final String createTempFileName() {
	StringBuffer fileName = new StringBuffer();
		// Temp names go into the configured temp directory; for example, the third call gives
		// valsaTra_3 followed by the extension of the model's file type.
		fileName.append(SynthConfig.tempDirectory + 
			System.getProperty( "file.separator" ) + "valsaTra_");
		fileName.append(Integer.toString( nextIndex++ ));
		fileName.append(FileType.getExtension(model.getFileType()));
		return new String(fileName);
	}

	@Override
	public final boolean isSynthesizer() {
		if (model.getFileType() == FileType.FC300_CONTROLLER)
			return true;
		else
			return false;
	}

	@Override
	public final boolean isDeviceDocument() {
		// Both flags hold only for the FC300 controller file type.
		return isSynthesizer();
	}

	@Override
	public final boolean isLibrary() {
		if (model.getFileType() == FileType.FS1R_SYNTHESIZER_LIBRARY) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void open(MainFrame mainFrame, File file) {
		// loaded stays false when load finds no data or throws. In that case the modified
		// flag and state are not reset.
		boolean loaded = false;
		try {
			model.setFile(file);
			if (!(loaded = model.load(mainFrame, false)))
				JOptionPane.showMessageDialog( this,
					"Error: No FC300 Bulk SYSEX data found in \"" +
					file.getAbsolutePath() + "\"",
					MainFrame.getApplicationName(),
					JOptionPane.ERROR_MESSAGE );
		} catch (Exception e) {
			JOptionPane.showMessageDialog( this,
				"Run Time Error: " + e.getMessage(),
				MainFrame.getApplicationName(),
				JOptionPane.ERROR_MESSAGE );
			ErrorLog.log("Application Error", e);
		} finally {
			if ( loaded == true ) {
				model.clearModified();
				updateState();
			}
		}
	}

	@Override
	public final boolean save(boolean saveAs) {
		try {
			// Untitled documents go through the chooser even for a plain Save.
			if ((saveAs == true) || (untitled == true)) {
			PatchFileChooser fileChooser = new PatchFileChooser();
				// Cancelling the chooser returns false with the model, its file and the title
				// unchanged.
				if (!(fileChooser.choose( this,
					MainFrame.getApplicationName() + " - Select the file to save to",
					model.getFile().getParentFile(),
					model.getFile(),
					model.getFileType(),
					"FileSave")))
				return false;
				model.setFile( fileChooser.getChosenFile() );
				// a different file type needs a converted controller
				if (!((Fc300Controller)model).hasMode( fileChooser.getChosenType() )) {
				FileType fileType = fileChooser.getChosenType();
					// copyAs yields a separate model, so the chosen file is set on it again and
					// both panels are repointed; otherwise they would keep editing the replaced
					// model.
					model = model.copyAs( fileType );
					model.setFile( fileChooser.getChosenFile() );
					if (editorPanel != null)
					editorPanel.setModel(model);
					if (treePanel != null)
					treePanel.setModel(model);
					// initialize runs after the panels take the new model and before it is saved.
					model.initialize();
				}
			}
			// clearModified and updateState follow only a successful save; an exception skips them
			// and leaves untitled as it was.
			model.save();
			super.setTitle( model.getFile().getName());
			model.clearModified();
			updateState();
			untitled = false;
		} catch (Exception e) {
			JOptionPane.showMessageDialog( this,
				"Run Time Error: " + e.getMessage(),
				MainFrame.getApplicationName(),
				JOptionPane.ERROR_MESSAGE );
			ErrorLog.log("Application Error", e);
			return false;
		}
		return true;
	}

	@Override
	public final boolean saveTo(File selectedFile, FileType fileType) {
		try {
			model.setFile( selectedFile );
			if (!((Fc300Controller)model).hasMode( fileType )) {
				model = model.copyAs( fileType );
				model.setFile( selectedFile );
				if (editorPanel != null)
				editorPanel.setModel(model);
				if (treePanel != null)
				treePanel.setModel(model);
				model.initialize();
			}
			model.save();
			super.setTitle( model.getFile().getName());
			model.clearModified();
			untitled = false;
			updateState();
		} catch (Exception e) {
			JOptionPane.showMessageDialog( this,
				"Run Time Error: " + e.getMessage(),
				MainFrame.getApplicationName(),
				JOptionPane.ERROR_MESSAGE );
			// Errors here print a stack trace instead of going to ErrorLog, and false is returned.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public final SynthEditorFactory createEditorFactory() {
		return new SynthEditorFactory(this, model, helpSet, helpBroker, undoSupport);
	}

}
