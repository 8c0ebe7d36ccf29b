package common;

/**
 * A view that takes part in cut, copy and paste: it tells which of them it can do now.
 */
public interface ClipboardSupport {

	boolean canCut();

	boolean canCopy();

	boolean canPaste();
}
