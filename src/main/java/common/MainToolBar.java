/*
 * Builds the main window's toolbar of icon buttons and keeps their enabled state and tooltips in
 * step with the selected document frame and the owner's undo manager. The constructor creates
 * every button once and wires each to an action object or a shared listener and a help topic;
 * buttons whose state changes later are kept in fields. updateEnabledState reads the desktop's
 * selected frame and several owner flags to enable or disable the file, find, clipboard and MIDI
 * buttons. updateUndoRedoState mirrors the undo manager. The owner must call both whenever those
 * states change, because nothing in this class listens for the changes itself.
 */
package common;

import java.net.URL;

import javax.help.CSH;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * <b>Description:</b>
 * <p>
 * This is the main application toolbar.
 */
public final class MainToolBar extends JToolBar {
  /**
   * Buttons held in fields are the ones whose enabled state or tooltip is changed after
   * construction; the others only ever use the local variable.
   */
  private JButton saveButton;

  private JButton saveAsButton;

  private JButton saveAllButton;

  private JButton undoButton;

  private JButton redoButton;

  private JButton findButton;

  private JButton findNextButton;

  private JButton cutButton;

  private JButton copyButton;

  private JButton pasteButton;

  private JButton importButton;

  private JButton exportButton;

  private JButton helpButton;

  private JButton contextHelpButton;

  /**
   * Supplies the desktop, undo manager, special frame references and capability flags that the
   * update methods read.
   */
  private MainFrame owner;

  /**
   * Constructor
   */
  MainToolBar(MainFrame owner, boolean show) {
    // JToolBar uses this name as the title of the toolbar's window when it is floated off the
    // frame.
    super(owner.getAppName() + " Toolbar");

    this.owner = owner;

    setVisible(show);

    // Each button repeats the same steps: load its icon from the system class path, attach a
    // listener, set the tooltip, add it to the bar, and register a help topic ID.
    URL url = ClassLoader.getSystemResource("images/New16.gif");
    ImageIcon icon = new ImageIcon(url);
    JButton button = new JButton(icon);
    // New and Open go into the reused local variable because nothing here ever changes their
    // enabled state.
    button.addActionListener(new NewFileAction(owner));
    button.setToolTipText("New");
    add(button);
    // The help ID ties the button to a JavaHelp topic, which the context-help button further down
    // looks up.
    CSH.setHelpIDString(button, "FileNew");

    url = ClassLoader.getSystemResource("images/Open16.gif");
    icon = new ImageIcon(url);
    button = new JButton(icon);
    button.addActionListener(new OpenFileAction(owner));
    button.setToolTipText("Open");
    add(button);
    CSH.setHelpIDString(button, "FileOpen");

    url = ClassLoader.getSystemResource("images/Save16.gif");
    icon = new ImageIcon(url);
    saveButton = new JButton(icon);
    saveButton.addActionListener(new SaveFileAction(owner));
    saveButton.setToolTipText("Save");
    // The save buttons start out matching owner.canSave(); updateEnabledState refines this once a
    // frame is selected.
    saveButton.setEnabled(owner.canSave());
    add(saveButton);
    CSH.setHelpIDString(saveButton, "FileSave");

    url = ClassLoader.getSystemResource("images/SaveAs16.gif");
    icon = new ImageIcon(url);
    saveAsButton = new JButton(icon);
    saveAsButton.addActionListener(new SaveAsAction(owner));
    saveAsButton.setToolTipText("Save As");
    saveAsButton.setEnabled(owner.canSave());
    add(saveAsButton);
    // All three save buttons share the FileSave help topic.
    CSH.setHelpIDString(saveAsButton, "FileSave");

    url = ClassLoader.getSystemResource("images/SaveAll16.gif");
    icon = new ImageIcon(url);
    saveAllButton = new JButton(icon);
    saveAllButton.addActionListener(new SaveAllAction(owner));
    saveAllButton.setToolTipText("Save All");
    saveAllButton.setEnabled(owner.canSave());
    add(saveAllButton);
    CSH.setHelpIDString(saveAllButton, "FileSave");

    // Separators split the bar into file, clipboard, undo, find, MIDI, preferences, help and about
    // groups.
    addSeparator();

    url = ClassLoader.getSystemResource("images/Cut16.gif");
    icon = new ImageIcon(url);
    cutButton = new JButton(icon);
    // All three clipboard buttons share one listener on the owner and are told apart only by the
    // action command string the owner supplies here.
    cutButton.setActionCommand(owner.getCutCommand());
    cutButton.addActionListener(owner.clipboardListener);
    cutButton.setToolTipText("Cut");
    add(cutButton);
    CSH.setHelpIDString(cutButton, "EditClipboard");

    url = ClassLoader.getSystemResource("images/Copy16.gif");
    icon = new ImageIcon(url);
    copyButton = new JButton(icon);
    copyButton.setActionCommand(owner.getCopyCommand());
    copyButton.addActionListener(owner.clipboardListener);
    copyButton.setToolTipText("Copy");
    add(copyButton);
    CSH.setHelpIDString(copyButton, "EditClipboard");

    url = ClassLoader.getSystemResource("images/Paste16.gif");
    icon = new ImageIcon(url);
    pasteButton = new JButton(icon);
    pasteButton.setActionCommand(owner.getPasteCommand());
    pasteButton.addActionListener(owner.clipboardListener);
    pasteButton.setToolTipText("Paste");
    add(pasteButton);
    CSH.setHelpIDString(pasteButton, "EditClipboard");

    addSeparator();

    url = ClassLoader.getSystemResource("images/Undo16.gif");
    icon = new ImageIcon(url);
    undoButton = new JButton(icon);
    // Undo and redo start out enabled; their real state and tooltips come from
    // updateUndoRedoState.
    undoButton.addActionListener(new UndoAction(owner));
    undoButton.setToolTipText("Undo");
    add(undoButton);
    CSH.setHelpIDString(undoButton, "EditUndo");

    url = ClassLoader.getSystemResource("images/Redo16.gif");
    icon = new ImageIcon(url);
    redoButton = new JButton(icon);
    redoButton.addActionListener(new RedoAction(owner));
    redoButton.setToolTipText("Redo");
    add(redoButton);
    CSH.setHelpIDString(redoButton, "EditUndo");

    addSeparator();

    url = ClassLoader.getSystemResource("images/Find16.gif");
    icon = new ImageIcon(url);
    findButton = new JButton(icon);
    findButton.addActionListener(new FindAction(owner));
    findButton.setToolTipText("Find");
    add(findButton);
    CSH.setHelpIDString(findButton, "Find");

    url = ClassLoader.getSystemResource("images/FindAgain16.gif");
    icon = new ImageIcon(url);
    findNextButton = new JButton(icon);
    findNextButton.addActionListener(new FindNextAction(owner));
    findNextButton.setToolTipText("Find Next");
    add(findNextButton);
    CSH.setHelpIDString(findNextButton, "Find");

    addSeparator();

    url = ClassLoader.getSystemResource("images/Import16.gif");
    icon = new ImageIcon(url);
    importButton = new JButton(icon);
    importButton.addActionListener(new ImportFromMidiAction(owner));
    importButton.setToolTipText("Import from MIDI");
    add(importButton);
    CSH.setHelpIDString(importButton, "MidiSupport");

    url = ClassLoader.getSystemResource("images/Export16.gif");
    icon = new ImageIcon(url);
    exportButton = new JButton(icon);
    exportButton.addActionListener(new ExportToMidiAction(owner));
    exportButton.setToolTipText("Export to MIDI");
    add(exportButton);
    CSH.setHelpIDString(exportButton, "MidiSupport");

    addSeparator();

    url = ClassLoader.getSystemResource("images/Properties16.gif");
    icon = new ImageIcon(url);
    button = new JButton(icon);
    button.addActionListener(new PreferencesAction(owner));
    button.setToolTipText("Preferences");
    add(button);
    CSH.setHelpIDString(button, "Options");

    addSeparator();

    url = ClassLoader.getSystemResource("images/Help16.gif");
    icon = new ImageIcon(url);
    helpButton = new JButton(icon);
    // DisplayHelpFromSource opens the help broker at the topic registered on the source button,
    // which here is Introduction.
    helpButton.addActionListener(new CSH.DisplayHelpFromSource(
        MainFrame.helpBroker));
    helpButton.setToolTipText("Help");
    add(helpButton);
    CSH.setHelpIDString(helpButton, "Introduction");

    url = ClassLoader.getSystemResource("images/ContextualHelp16.gif");
    icon = new ImageIcon(url);
    contextHelpButton = new JButton(icon);
    // DisplayHelpAfterTracking lets the user click any component and then shows the topic
    // registered on it, which is why every button gets a help ID.
    contextHelpButton.addActionListener(new CSH.DisplayHelpAfterTracking(
        MainFrame.helpBroker));
    contextHelpButton.setToolTipText("Context Sensitive Help");
    add(contextHelpButton);
    CSH.setHelpIDString(contextHelpButton, "OnlineHelp");

    url = ClassLoader.getSystemResource("images/TipOfTheDay16.gif");
    icon = new ImageIcon(url);
    button = new JButton(icon);
    button.addActionListener(new TipOfTheDayAction(owner));
    button.setToolTipText("Tips and Tricks");
    CSH.setHelpIDString(button, "TipsAndTricks");
    add(button);

    addSeparator();

    url = ClassLoader.getSystemResource("images/About16.gif");
    icon = new ImageIcon(url);
    button = new JButton(icon);
    button.addActionListener(new AboutAction(owner));
    button.setToolTipText("About Application");
    add(button);
    CSH.setHelpIDString(button, "About");

  }

  /**
   * This method is called to make sure that the various toolbar buttons are in
   * the correct state between a document in focus, and no document in focus.
   */
  public final void updateEnabledState() {
    // This is null when no internal frame is selected, and the cast assumes every desktop frame is
    // a DocumentFrame.
    DocumentFrame doc = (DocumentFrame) owner.desktop.getSelectedFrame();

    // With no selected frame, every document-dependent button is disabled; undo and redo are left
    // to updateUndoRedoState.
    if (doc == null) {
      saveButton.setEnabled(false);
      saveAsButton.setEnabled(false);
      saveAllButton.setEnabled(false);

      findButton.setEnabled(false);
      findNextButton.setEnabled(false);

      cutButton.setEnabled(false);
      copyButton.setEnabled(false);
      pasteButton.setEnabled(false);

      importButton.setEnabled(false);
      exportButton.setEnabled(false);
    } else {
      // Identity comparisons against the owner's special frames decide which of the rules below
      // apply.
      boolean primarySynth = doc == owner.primarySynthFrame;
      boolean secondarySynth = doc == owner.secondarySynthFrame;
      boolean library = doc == owner.libraryFrame;
      // canSave is a flag for the whole owner, while hasFile and readonly describe only the
      // selected document.
      boolean open = owner.canSave();
      boolean hasFile = doc.getDocumentState().isSavable();
      boolean readonly = doc.isReadOnly();
      // The editor must be a ClipboardSupport or null; null disables the clipboard buttons.
      ClipboardSupport edit = doc.getClipboard();

      // The synth data and library frames can never be saved.
      if (primarySynth || secondarySynth || library) {
        saveButton.setEnabled(false);
        saveAsButton.setEnabled(false);
        saveAllButton.setEnabled(false);
      } else {
        // Example: an ordinary document with canSave true that is savable and not read-only
        // enables all three buttons; the same document marked read-only leaves only Save As
        // enabled.
        saveButton.setEnabled(open && hasFile && !readonly);
        saveAsButton.setEnabled(open);
        saveAllButton.setEnabled(open && hasFile && !readonly);
      }

      // Find stays enabled whenever any frame is selected.
      findButton.setEnabled(true);
      findNextButton.setEnabled(DialogController.isPatchChanged());

      // Each clipboard button follows its own query on the editor, so the three can differ from
      // one another.
      if (edit != null) {
        cutButton.setEnabled(edit.canCut());
        copyButton.setEnabled(edit.canCopy());
        pasteButton.setEnabled(edit.canPaste());
      } else {
        cutButton.setEnabled(false);
        copyButton.setEnabled(false);
        pasteButton.setEnabled(false);
      }

      if (library) {
        importButton.setEnabled(false);
        exportButton.setEnabled(false);
      } else {
        importButton.setEnabled(true);
        exportButton.setEnabled(owner.canExport());
      }

    }

    importButton.setEnabled(owner.canImport());
    exportButton.setEnabled(owner.canExport());
  }

  /**
   * Enables undo and redo from the owner's undo manager and uses its presentation names as the two
   * tooltips.
   */
  final void updateUndoRedoState() {
    undoButton.setEnabled(owner.undoManager.canUndo());

    String text = owner.undoManager.getUndoPresentationName();

    undoButton.setToolTipText(text);

    redoButton.setEnabled(owner.undoManager.canRedo());

    // The tooltips are replaced on every call, so they show the latest names only if this method
    // runs after each change.
    text = owner.undoManager.getRedoPresentationName();

    redoButton.setToolTipText(text);

  }

}
