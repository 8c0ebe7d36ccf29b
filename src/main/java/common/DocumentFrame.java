package common;

import common.synth.SynthConfig;
import common.synth.SynthFrameState;
import common.synth.SynthTable;
import common.synth.SynthTreeBase;
import common.synth.events.MidiPort;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyVetoException;
import java.io.File;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.undo.UndoableEditSupport;

/**
 * A document window on the main desktop. It shows its model in one pane, or in two panes split
 * side by side or one above the other; each pane holds a tree or a table of the model. A product
 * subclass names the document, opens and saves it, and makes the editor factory for its views.
 */
public abstract class DocumentFrame extends JInternalFrame {

	private static int frameCount = 0;

	protected SynthFrameState model;

	/**
	 * The pane that shows the tree unless the user chose otherwise, and the other pane.
	 */
	protected ViewPane treePanel;

	protected ViewPane editorPanel;

	protected boolean untitled;

	protected HelpSet helpSet;

	protected HelpBroker helpBroker;

	protected UndoableEditSupport undoSupport;

	private MainFrame factory;

	private MenuManager menuManager;

	private boolean split = !SynthConfig.noSplit;

	private boolean horizontalSplit = SynthConfig.horizontalSplit;

	private Component activeView;

	protected DocumentFrame(SynthFrameState model, MainFrame factory, UndoableEditSupport undoSupport,
			MenuManager menuManager, HelpSet helpSet, HelpBroker helpBroker, boolean showMenuBar,
			boolean showToolBar, boolean showStatusBar, boolean showHelpBar) {
		super("", true, true, true, true);
		this.model = model;
		this.factory = factory;
		this.undoSupport = undoSupport;
		this.menuManager = menuManager;
		this.helpSet = helpSet;
		this.helpBroker = helpBroker;
		if (model.getFile() == null && model.getFileType() != FileType.FC300_CONTROLLER) {
			untitled = true;
			model.setFile(new File(createTempFileName()));
		}
		treePanel = new ViewPane(SynthConfig.firstPaneTreeView);
		editorPanel = new ViewPane(SynthConfig.secondPaneTreeView);
		layoutPanes();
		setTitle(getTitle(false));
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent e) {
				closeFrame();
			}

			@Override
			public void internalFrameActivated(InternalFrameEvent e) {
				DocumentFrame.this.menuManager.updateMenus();
			}

			@Override
			public void internalFrameDeactivated(InternalFrameEvent e) {
				DocumentFrame.this.menuManager.updateMenus();
			}
		});
		frameCount++;
		setBounds(20 * (frameCount % 10), 20 * (frameCount % 10), 520, 420);
	}

	public abstract String getDisplayName();

	public abstract String getDocumentName(boolean fullPath);

	public abstract String createTempFileName();

	public abstract boolean isSynthesizer();

	public abstract boolean isDeviceDocument();

	public abstract boolean isLibrary();

	public abstract void open(MainFrame mainFrame, File file);

	public abstract boolean save(boolean saveAs);

	public abstract boolean saveTo(File file, FileType fileType);

	public abstract EditorFactory createEditorFactory();

	public final MainFrame getFactory() {
		return factory;
	}

	public final MainFrame getMainFrame() {
		return factory;
	}

	public final MainFrame getDocument() {
		return factory;
	}

	public final SynthFrameState getDocumentState() {
		return model;
	}

	public final String getTitle(boolean fullPath) {
		return getDocumentName(fullPath);
	}

	public final boolean isReadOnly() {
		File file = model.getFile();
		return file != null && file.exists() && !file.canWrite();
	}

	public final MidiPort getPort() {
		return MidiPort.PRIMARY;
	}

	/**
	 * The view the user works in: the one that last had the focus.
	 */
	public final Component getComponent() {
		return activeView;
	}

	public final ClipboardSupport getClipboard() {
		return (ClipboardSupport) activeView;
	}

	public final boolean isSplit() {
		return split;
	}

	public final boolean isHorizontalSplit() {
		return horizontalSplit;
	}

	public final boolean isTreeView() {
		return treePanel.tree;
	}

	public final boolean isBottomTreeView() {
		return editorPanel.tree;
	}

	/**
	 * The table the frame shows, or null when both panes show trees.
	 */
	final SynthTable getTable() {
		if (treePanel.view instanceof SynthTable) {
			return (SynthTable) treePanel.view;
		}
		return split && editorPanel.view instanceof SynthTable ? (SynthTable) editorPanel.view : null;
	}

	final void setSplit(boolean split, boolean horizontal) {
		this.split = split;
		this.horizontalSplit = horizontal;
		layoutPanes();
	}

	final void setTreeView(boolean tree) {
		treePanel.showView(tree);
	}

	final void setBottomTreeView(boolean tree) {
		editorPanel.showView(tree);
	}

	private void layoutPanes() {
		if (split) {
			JSplitPane pane = new JSplitPane(horizontalSplit ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT,
				treePanel, editorPanel);
			pane.setResizeWeight(0.5);
			setContentPane(pane);
		}
		else {
			setContentPane(treePanel);
		}
		activeView = treePanel.view;
		revalidate();
		repaint();
	}

	/**
	 * Shows the title and the model again, after the model was read or saved.
	 */
	public final void updateState() {
		setTitle(getTitle(false));
		model.initialize();
		menuManager.updateMenus();
	}

	/**
	 * Brings this frame to the front and selects it.
	 */
	public final void activate() {
		moveToFront();
		try {
			setSelected(true);
		}
		catch (PropertyVetoException e) {
			ErrorLog.log("Application Error", e);
		}
	}

	/**
	 * Closes the frame, first offering to save changes of a document with a file; false when the
	 * user cancelled or the save failed.
	 */
	public final boolean closeFrame() {
		if (model.isModified() && model.isSavable()) {
			int answer = JOptionPane.showConfirmDialog(this, "Save changes to \"" + getDocumentName(false) + "\"?",
				MainFrame.getAppName(), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
				return false;
			}
			if (answer == JOptionPane.YES_OPTION && !save(false)) {
				return false;
			}
		}
		dispose();
		factory.frameClosed(this);
		return true;
	}

	/**
	 * One pane of the frame, showing a tree or a table of the model.
	 */
	protected final class ViewPane extends JScrollPane {

		private boolean tree;

		private Component view;

		ViewPane(boolean tree) {
			showView(tree);
		}

		/**
		 * Shows a new model, which took the place of the old one.
		 */
		public void setModel(SynthFrameState state) {
			model = state;
			showView(tree);
		}

		void showView(boolean tree) {
			Component old = view;
			this.tree = tree;
			EditorFactory editors = createEditorFactory();
			if (tree) {
				SynthTreeBase treeView = editors.createTree();
				treeView.addTreeSelectionListener(new TreeSelectionListener() {
					public void valueChanged(TreeSelectionEvent e) {
						menuManager.updateMenus();
					}
				});
				view = treeView;
			}
			else {
				SynthTable tableView = editors.createTable();
				tableView.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						menuManager.updateMenus();
					}
				});
				view = tableView;
			}
			view.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					activeView = view;
					menuManager.updateMenus();
				}
			});
			setViewportView(view);
			if (this == treePanel || activeView == null || activeView == old) {
				activeView = view;
			}
		}
	}
}
