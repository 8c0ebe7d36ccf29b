/*
 * Records and rebuilds the desktop layout. saveWorkSpace walks the main window's internal frames
 * and fills documents with one bean per frame. XMLEncoder and XMLDecoder write and read that array
 * through the public getters and setters, so this class and its nested Document need their public
 * no-argument constructors. restoreWorkSpace replays the array in order: it reopens each file or
 * the device window, then reapplies bounds, split, tree view and table state.
 */
package common;

import common.synth.SynthTable;
import common.synth.SynthTableModel;
import common.synth.SynthTableType;

import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JInternalFrame;

/**
 * The layout of the desktop as a bean that XMLEncoder writes and XMLDecoder reads back: each open
 * document with its file, its place, its panes and its table selection.
 */
public final class WorkSpace {

	/**
	 * Empty rather than null, so restoreWorkSpace on a fresh instance does nothing instead of
	 * failing.
	 */
	private Document[] documents = new Document[0];

	public WorkSpace() {
	}

	public Document[] getDocuments() {
		return documents;
	}

	public void setDocuments(Document[] documents) {
		this.documents = documents;
	}

	/**
	 * Takes the layout of the main window's documents, the front one last.
	 */
	public void saveWorkSpace(MainFrame owner) {
		JInternalFrame[] frames = owner.desktop.getAllFrames();
		List<Document> list = new ArrayList<Document>();
		// Walks the frames from last to first; getAllFrames lists the front frame first, so it is
		// stored last and restoring in array order handles it last.
		for (int i = frames.length - 1; i >= 0; i--) {
			DocumentFrame frame = (DocumentFrame) frames[i];
			Document document = new Document();
			// The device window has no file, so only other frames store a path; restore tells the
			// two apart by this flag.
			document.setDevice(frame == owner.primarySynthFrame);
			if (!document.isDevice()) {
				document.setFile(frame.model.getFile().getPath());
			}
			document.setBounds(frame.getBounds());
			document.setSplit(frame.isSplit());
			document.setHorizontalSplit(frame.isHorizontalSplit());
			document.setTreeView(frame.isTreeView());
			document.setBottomTreeView(frame.isBottomTreeView());
			// Frames without a table leave table type and selection null, and restore then skips
			// the table step.
			SynthTable table = frame.getTable();
			if (table != null) {
				document.setTableType(((SynthTableModel) table.getModel()).getTableType());
				// Keeps the table's selection model object itself; restore hands that same object
				// to the reopened table.
				document.setSelection((DefaultListSelectionModel) table.getSelectionModel());
			}
			list.add(document);
		}
		documents = list.toArray(new Document[list.size()]);
	}

	/**
	 * Opens the documents again and lays them out as they were.
	 */
	void restoreWorkSpace(MainFrame owner) {
		for (int i = 0; i < documents.length; i++) {
			Document document = documents[i];
			DocumentFrame frame;
			if (document.isDevice()) {
				owner.showSynthFrame(true);
				frame = owner.primarySynthFrame;
			}
			else {
				frame = owner.openFile(new File(document.getFile()));
			}
			// When no frame comes back, for a file or for the device window, that entry is skipped
			// and the rest are still restored.
			if (frame == null) {
				continue;
			}
			frame.setBounds(document.getBounds());
			frame.setSplit(document.isSplit(), document.isHorizontalSplit());
			frame.setTreeView(document.isTreeView());
			frame.setBottomTreeView(document.isBottomTreeView());
			SynthTable table = frame.getTable();
			if (table != null && document.getTableType() != null) {
				((SynthTableModel) table.getModel()).setTableType(document.getTableType());
				table.setSelectionModel(document.getSelection());
			}
		}
		// One refresh after all frames are placed, rather than one per document.
		owner.updateAll();
	}

	/**
	 * One document of the work space.
	 */
	public static final class Document {

		private String file;

		private boolean device;

		private Rectangle bounds;

		private boolean split;

		private boolean horizontalSplit;

		private boolean treeView;

		private boolean bottomTreeView;

		private SynthTableType tableType;

		private DefaultListSelectionModel selection;

		public Document() {
		}

		public String getFile() {
			return file;
		}

		public void setFile(String file) {
			this.file = file;
		}

		public boolean isDevice() {
			return device;
		}

		public void setDevice(boolean device) {
			this.device = device;
		}

		public Rectangle getBounds() {
			return bounds;
		}

		public void setBounds(Rectangle bounds) {
			this.bounds = bounds;
		}

		public boolean isSplit() {
			return split;
		}

		public void setSplit(boolean split) {
			this.split = split;
		}

		public boolean isHorizontalSplit() {
			return horizontalSplit;
		}

		public void setHorizontalSplit(boolean horizontalSplit) {
			this.horizontalSplit = horizontalSplit;
		}

		public boolean isTreeView() {
			return treeView;
		}

		public void setTreeView(boolean treeView) {
			this.treeView = treeView;
		}

		public boolean isBottomTreeView() {
			return bottomTreeView;
		}

		public void setBottomTreeView(boolean bottomTreeView) {
			this.bottomTreeView = bottomTreeView;
		}

		public SynthTableType getTableType() {
			return tableType;
		}

		public void setTableType(SynthTableType tableType) {
			this.tableType = tableType;
		}

		public DefaultListSelectionModel getSelection() {
			return selection;
		}

		public void setSelection(DefaultListSelectionModel selection) {
			this.selection = selection;
		}
	}
}
