package common.synth;

import common.FileType;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * The root of one document: the synth model shown in a document frame, its file and its modified
 * state. Its events are its children. Every change made through it marks the document modified
 * and refreshes the tree and table that show it.
 */
public abstract class SynthFrameState extends MidiEvent {

	protected Vector events;

	protected FileType mode;

	protected File file;

	protected boolean modified;

	private Vector tableModels = new Vector();

	private EventListenerList treeListeners = new EventListenerList();

	protected SynthFrameState(MidiEvent parent, int number, FileType kind, File file, FileType mode) {
		super(parent, number);
		this.events = new Vector();
		this.children = this.events;
		this.file = file;
		this.mode = mode;
	}

	public abstract boolean load(Component parent, boolean flag) throws SynthException, IOException;

	public abstract void save() throws IOException;

	public abstract void sendSelected(Component parent, boolean force);

	public abstract MidiEvent getCurrentPatch();

	public abstract Vector getEntries();

	public abstract SynthFrameState copyAs(FileType mode);

	public final void addEvent(MidiEvent event) {
		addChild(event);
	}

	public void setEvent(MidiEvent event, int index) {
		super.attachChild(event, index);
	}

	/**
	 * An event put into the document goes through setEvent, so subclasses can follow it.
	 */
	@Override
	public final void attachChild(MidiEvent event, int index) {
		setEvent(event, index);
	}

	public final FileType getFileType() {
		return mode;
	}

	public final File getFile() {
		return file;
	}

	public final void setFile(File file) {
		this.file = file;
	}

	/**
	 * A document with a file can be saved to it.
	 */
	public final boolean isSavable() {
		return file != null;
	}

	public final boolean isModified() {
		return modified;
	}

	public final void clearModified() {
		modified = false;
	}

	public final void setModified(boolean modified) {
		this.modified = modified;
	}

	/**
	 * Shows a model that was newly put in place of another one.
	 */
	public final void initialize() {
		fireChanged();
	}

	/**
	 * Adds a table that shows this document.
	 */
	public final void setTableModel(SynthTableModel tableModel) {
		tableModels.add(tableModel);
	}

	public final void addTreeModelListener(TreeModelListener listener) {
		treeListeners.add(TreeModelListener.class, listener);
	}

	public final void removeTreeModelListener(TreeModelListener listener) {
		treeListeners.remove(TreeModelListener.class, listener);
	}

	public final void addEvents(MidiEvent[] added) {
		changed();
	}

	public final void removeEvents(MidiEvent[] removed) {
		changed();
	}

	public final void update(MidiEvent event) {
		changed();
	}

	public final void replace(MidiEvent oldEvent, MidiEvent newEvent) {
		changed();
	}

	public final void refresh(int row, int column) {
		changed();
	}

	public final void refreshAll(int row, int column) {
		changed();
	}

	public final void refreshPatches() {
		changed();
	}

	public final void finishSend() {
		fireChanged();
	}

	public final void endTransmit() {
		fireChanged();
	}

	private void changed() {
		modified = true;
		fireChanged();
	}

	/**
	 * Tells the views to show the model again, on the event thread.
	 */
	private void fireChanged() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					fireChanged();
				}
			});
			return;
		}
		TreeModelEvent event = new TreeModelEvent(this, new Object[] { this });
		TreeModelListener[] listeners = treeListeners.getListeners(TreeModelListener.class);
		for (int index = 0; index < listeners.length; index++) {
			listeners[index].treeStructureChanged(event);
		}
		for (int index = 0; index < tableModels.size(); index++) {
			((SynthTableModel) tableModels.get(index)).refresh();
		}
	}
}
