package valsaTra;

import common.DocumentFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Drives the started program for the tests: its menus, and the dialogs it shows.
 */
final class Program {

	static File home;

	final Fc300Factory frame;

	private Program(Fc300Factory frame) {
		this.frame = frame;
	}

	/**
	 * Starts the program as main does, with a new empty home folder.
	 */
	static Program start() throws Exception {
		home = Files.createTempDirectory("fc300home").toFile();
		System.setProperty("user.home", home.getPath());
		Fc300Factory[] started = new Fc300Factory[1];
		SwingUtilities.invokeAndWait(() -> {
			started[0] = Fc300Factory.start();
			started[0].setVisible(true);
		});
		return new Program(started[0]);
	}

	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame.desktop.removeAll();
			frame.dispose();
		});
	}

	/**
	 * Runs the work on the event thread and returns its result.
	 */
	static <T> T on(java.util.concurrent.Callable<T> work) throws Exception {
		java.util.List<T> result = new java.util.ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(work.call());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get(0);
	}

	/**
	 * Clicks the menu item at the path of menu texts, on the event thread; dialogs it opens must
	 * be answered with whenShown first.
	 */
	void click(String... path) throws Exception {
		SwingUtilities.invokeAndWait(() -> item(path).doClick());
	}

	JMenuItem item(String... path) {
		MenuElement element = frame.getJMenuBar();
		for (String text : path) {
			MenuElement next = null;
			for (MenuElement child : (element instanceof JMenu ? ((JMenu) element).getPopupMenu() : element).getSubElements()) {
				if (child instanceof JMenuItem && ((JMenuItem) child).getText().startsWith(text)
					&& (next == null || ((JMenuItem) child).getText().matches(java.util.regex.Pattern.quote(text) + "( \\.\\.\\.)?"))) {
					next = child;
				}
			}
			if (next == null) {
				throw new AssertionError("no menu item " + text);
			}
			element = next;
		}
		return (JMenuItem) element;
	}

	DocumentFrame selected() {
		return (DocumentFrame) frame.desktop.getSelectedFrame();
	}

	private static final java.util.Queue<Consumer<JDialog>> answers = new java.util.concurrent.ConcurrentLinkedQueue<>();

	private static final java.util.Set<Window> answered = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

	private static final Timer timer = new Timer(50, e -> {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing() && !answered.contains(window) && !answers.isEmpty()) {
				answered.add(window);
				answers.remove().accept((JDialog) window);
				return;
			}
		}
	});

	/**
	 * Runs the answer on the next dialog that shows; answers queued one after another meet the
	 * dialogs in the order they show.
	 */
	static void whenShown(Consumer<JDialog> answer) {
		answers.add(answer);
		timer.start();
	}

	/**
	 * Forgets the answers no dialog has met.
	 */
	static void forgetAnswers() {
		answers.clear();
	}

	/**
	 * Answers the next dialog by pressing its button with the text.
	 */
	static void press(String text) {
		whenShown(dialog -> find(dialog, AbstractButton.class, b -> text.equals(b.getText())).doClick());
	}

	/**
	 * Answers the next file chooser with the file.
	 */
	static void choose(File file) {
		whenShown(dialog -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	static <T extends Component> T find(Container container, Class<T> type, java.util.function.Predicate<T> test) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
