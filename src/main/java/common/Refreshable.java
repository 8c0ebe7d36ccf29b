package common;

/**
 * A view that applies the find, list and options settings of DialogController to itself.
 */
public interface Refreshable {

	void refreshPatch();

	void refreshList();

	void refreshOptions();
}
