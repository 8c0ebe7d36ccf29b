/*
 * Background task whose execution just hands control to an export command's transmit step.
 */
package commands;

import common.BackgroundTask;

final class EditBufferTask extends BackgroundTask {
	private ExportEditBufferCommand command;

	/**
	 * The command reports its own errors.
	 */
	@Override
	public final void execute() {
		this.command.transmit();
	}

	EditBufferTask(ExportEditBufferCommand command) {
		super();
		this.command = command;
	}
}
