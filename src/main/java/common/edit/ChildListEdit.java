package common.edit;

/**
 * An edit that changes child lists. The first redo plans the change once; every redo then puts
 * the planned children in place and every undo the recorded ones, and tells the document.
 */
abstract class ChildListEdit extends UndoableEdit {

	final ChildLists lists = new ChildLists();

	private boolean planned;

	/**
	 * Plans the change on lists, as the nodes stand at the first redo.
	 */
	abstract void plan();

	@Override
	public void redo() {
		if (!planned) {
			plan();
			planned = true;
		}
		lists.apply(true);
	}

	@Override
	public void undo() {
		lists.apply(false);
	}
}
