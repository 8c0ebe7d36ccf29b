package commands;

import common.BackgroundTask;

final class EditBufferTask extends BackgroundTask {
	private ImportEditBufferCommand command;

	/**
	 * The command reports its own errors.
	 */
	@Override
	public final void execute() {
		this.command.transmit();
	}

	EditBufferTask(ImportEditBufferCommand command) {
		super();
		this.command = command;
	}
}
