package common;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.SwingUtilities;

/**
 * Work that runs on its own thread, away from the event thread: execute does the work, and finish
 * then runs on the event thread. The parent, when there is one, shows a wait cursor meanwhile.
 */
public abstract class BackgroundTask {

	private final Component parent;

	protected BackgroundTask() {
		this(null);
	}

	protected BackgroundTask(Component parent) {
		this.parent = parent;
	}

	public abstract void execute();

	public void finish() {
	}

	public final void start() {
		if (parent != null) {
			parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		Thread worker = new Thread(new Runnable() {
			public void run() {
				try {
					execute();
				}
				finally {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (parent != null) {
								parent.setCursor(Cursor.getDefaultCursor());
							}
							finish();
						}
					});
				}
			}
		}, getClass().getSimpleName());
		worker.setDaemon(true);
		worker.start();
	}
}
