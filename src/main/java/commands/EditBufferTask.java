package commands;

import common.BackgroundTask;

final class EditBufferTask extends BackgroundTask {
	private ImportEditBufferCommand command;

	/**
	 * The result is unused; the command reports its own errors.
	 */
	@Override
	public final Object doInBackground() {
		this.command.transmit();
		return null;
	}

	EditBufferTask(ImportEditBufferCommand command) {
		super();
		this.command = command;
	}
}
