package common;

/**
 * A job that the main window runs on the device's data for the user: perform does the work,
 * cleanup then always runs, with the wait cursor shown meanwhile.
 */
public abstract class SynthEdit {

	private MainFrame owner;

	protected SynthEdit(MainFrame owner) {
		this.owner = owner;
	}

	public abstract void perform();

	public abstract void cleanup();

	public final void run() {
		BusyState.begin(owner);
		try {
			perform();
		}
		finally {
			cleanup();
			BusyState.end(owner);
		}
	}
}
