package common;

/**
 * Keeps the menus in step with the documents: a document tells it when its state changed.
 */
public interface MenuManager {

	void updateMenus();
}
