package common;

/**
 * A drop or paste into a view: perform pastes, finish then ends the drag and takes the drop
 * feedback off the view.
 */
public abstract class DropTask {

	protected final MainFrame owner;

	protected DropTask(MainFrame owner) {
		this.owner = owner;
	}

	public abstract void perform();

	public abstract void finish();
}
