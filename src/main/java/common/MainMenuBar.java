/*
 * Builds the application's Swing menu bar and keeps its items in step with the main window. The
 * constructor creates the File, Edit, View, MIDI, Tools, Window and Help menus once. It wires each
 * item to an action object that receives the owning MainFrame, and keeps in fields the items whose
 * state changes later. After that, updateMenuState reads the desktop's selected internal frame,
 * enables, selects and swaps items to match it, and finishes by running updateWindowList and
 * updateMidiMenu. updateUndoMenu and updateBarItems are separate refreshes for undo state and the
 * tool and status bar settings. Several updates find separators and slots by fixed positions, so
 * the order in which the constructor adds components is part of the contract.
 */
package common;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.help.CSH;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

import common.synth.SynthConfig;
import common.synth.events.MidiPort;

/**
 * Menu bar displayed along the top of main window.
 */
public final class MainMenuBar extends JMenuBar 
{
    // Components of the menu bar.
    //
    private JMenu viewMenu;
    /**
     * Window menu. updateMidiMenu and updateWindowList reach its separators by position (6 and 9),
     * so the order of the items the constructor adds to it must stay fixed.
     */
    private JMenu windowMenu;
    /**
     * These submenus appear in the View menu only while the selected frame is split.
     * updateMenuState swaps them with treeViewItem and tableViewItem at positions 7 and 8, and
     * relabels them as Left/Right or Top/Bottom Pane.
     */
    private JMenu leftTopMenu;
    private JMenu bottomRightMenu;
    private JMenuItem undoItem;                     // Undo.
    private JMenuItem redoItem;                     // Redo.
    private JMenuItem cutItem;                      // Edit.
    private JMenuItem copyItem;                     // Edit.
    private JMenuItem pasteItem;                    // Edit.
    private JMenuItem saveItem;                     // File.
    private JMenuItem closeItem;                    // File.
    private JMenuItem closeAllItem;                 // File.
    private JMenuItem saveWorkspaceItem;            // File.
    private JMenuItem saveAsItem;                   // File.
    private JMenuItem saveAllItem;                  // File.
    private JMenuItem exitItem;                     // File.
    /**
     * The whole submenu is enabled or disabled as one by updateMenuState; the individual export
     * items inside it are not toggled separately anywhere in this class.
     */
    private JMenu exportMenu;                       // Export sub-menu.
    private JMenuItem htmlExportItem;               // File.
    private JMenuItem xmlExportItem;                // File.
    private JMenuItem spreadsheetExportItem;        // File.
    /**
     * The three patch-script items are created only when the main window reports support for that
     * format, so they stay null otherwise and any code touching them must check for null first.
     */
    private JMenuItem cubasePatchItem;              // File.
    private JMenuItem sonarPatchItem;               // File.
    private JMenuItem protoolsPatchItem;            // File.

    private JMenuItem tileHorizontalItem;           // Window.
    private JMenuItem tileVerticalItem;             // Window.
    private JMenuItem maximiseWindowsItem;          // Window.
    private JMenuItem restoreWindowsItem;           // Window.
    private JMenuItem minimiseWindowsItem;          // Window.

    private JMenuItem findItem;                     // Edit.
    private JMenuItem findNextItem;                 // Edit.
    private JMenuItem findCategoryItem;             // Edit.
    private JMenuItem findNextCategoryItem;         // Edit.
    private JMenuItem gotoItem;                     // Edit.

    private JMenuItem clearUndoBufferItem;          // Edit.

    /**
     * The primary and secondary import, export and router items come in pairs. updateMidiMenu
     * rewrites their labels from the synth names, so the constructor's texts show only until the
     * first update.
     */
    private JMenuItem importMidiPrimaryItem;        // First port.
    private JMenuItem importMidiSecondaryItem;      // Second port.
    private JMenuItem exportMidiPrimaryItem;        // First port.
    private JMenuItem exportMidiSecondaryItem;      // Second port.
    private JMenuItem midiRouterPrimaryItem;        // First port.
    private JMenuItem midiRouterSecondaryItem;      // Second port.

    private JMenuItem masterPatchListItem;          // Master Patch List.
    private JMenuItem libraryInformationItem;       // Library Information.
    private JMenuItem batchImportItem;              // Batch import library.
    
    /**
     * The three split items share one ButtonGroup, so selecting one deselects the others;
     * updateMenuState also sets all three explicitly to mirror the selected frame.
     */
    private JRadioButtonMenuItem noSplitItem;
    private JRadioButtonMenuItem horizontalSplitItem;
    private JRadioButtonMenuItem verticalSplitItem;
    private JCheckBoxMenuItem toolBarItem;
    private JCheckBoxMenuItem statusBarItem;
    /**
     * Tree/table choice for an unsplit frame. In split mode the per-pane items below take over,
     * and the left/top pair shares the same action classes as this pair.
     */
    private JRadioButtonMenuItem treeViewItem;
    private JRadioButtonMenuItem tableViewItem;
    private JRadioButtonMenuItem leftTreePaneItem;
    private JRadioButtonMenuItem leftTablePaneItem;
    private JRadioButtonMenuItem bottomTreePaneItem;
    private JRadioButtonMenuItem bottomTablePaneItem;

    /**
     * The selection of these check boxes is set by updateWindowList from whether the synth frames
     * exist. Any change in selection notifies the ItemListeners given to them in the constructor.
     */
    private JCheckBoxMenuItem viewSynthDataItem;
    private JCheckBoxMenuItem viewSecondarySynthDataItem;
    private JCheckBoxMenuItem viewLibraryItem;

    /**
     * Holds the items for open frames that updateWindowList appended to the Window menu, so the
     * next call can remove exactly those items before adding fresh ones. The constructor creates
     * it, so it is non-null once construction finishes.
     */
    private Vector frameMenuItems = null;

    private JMenu midiMenu;
    private JMenuItem getVlElementNamesItem; // VL local element names command.
    private JMenu toolsMenu;                 // Tools.
    private JMenu helpMenu;                  // Help.
    
    private JMenuItem helpItem;             // Application help.
    private JMenuItem tipsItem;             // Tips and Tricks.
    private JMenuItem licenseItem;          // Software license.
    private JMenuItem supportItem;          // Support.

    private JMenuItem pdfDocumentationItem; // PDF docs.

    /**
     * When true, updateMidiMenu removes the secondary port items and one more component from the
     * MIDI menu, then clears the flag.
     */
    private boolean midiPortsAdded = false;
    /**
     * When true, updateWindowList looks for the frame-list separator one position later (10
     * instead of 9).
     */
    private boolean extraFrameItemAdded = false;
    /**
     * Owning frame. Every action and update method reads state from it, so it is assigned before
     * any menu or item is built.
     */
    private MainFrame mainWindow;

    
    /**
     * Constructor.
     * @param mainWindow Owning window.
     * @param toolBarVisible True if tool bar is visible.
     * @param statusBarVisible True if status bar is visible.
     */
    MainMenuBar(final MainFrame mainWindow, 
                boolean toolBarVisible, 
                boolean statusBarVisible)
    {
        // Builds every menu and item. The enabled state set here is only a starting point, since
        // updateMenuState recomputes most of it from the selected frame. Items whose state changes
        // later are stored in fields, while items that never change (New, Open, Refresh,
        // Preferences and similar) stay local.
        super();
        this.mainWindow = mainWindow;

        // Create menus.
        //
        JMenu fileMenu = new JMenu("File");
        fileMenu.setMnemonic('F');
        // Menus are added to the bar in this order, which fixes their left-to-right order on
        // screen.
        add(fileMenu);
        // CSH.setHelpIDString attaches a JavaHelp ID so context-sensitive help can find the topic
        // for the menu. The Tools menu below gets no such ID.
        CSH.setHelpIDString(fileMenu, "FileMenu");

        JMenu editMenu = new JMenu("Edit");
        editMenu.setMnemonic('E');
        add(editMenu);
        CSH.setHelpIDString(editMenu, "EditMenu");

        viewMenu = new JMenu("View");
        viewMenu.setMnemonic('V');
        add(viewMenu);
        CSH.setHelpIDString(viewMenu, "ViewMenu");

        midiMenu = new JMenu("MIDI");
        midiMenu.setMnemonic('M');
        add(midiMenu);
        CSH.setHelpIDString(midiMenu, "MidiMenu");

        toolsMenu = new JMenu("Tools");
        toolsMenu.setMnemonic('T');
        add(toolsMenu);
        
        windowMenu = new JMenu("Window");
        windowMenu.setMnemonic('W');
        add(windowMenu);
        CSH.setHelpIDString(windowMenu, "WindowMenu");

        helpMenu = new JMenu("Help");
        helpMenu.setMnemonic('H');
        add(helpMenu);
        CSH.setHelpIDString(helpMenu, "HelpMenu");

        // Populate the File menu.
        //
        JMenuItem newItem = new JMenuItem("New ...", KeyEvent.VK_N);
        // ImageIcon built from a URL needs that URL to be non-null. Every image path used here
        // must therefore exist on the classpath root, or construction of the menu bar fails.
        newItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/New16.gif")));
        newItem.addActionListener(new NewFileAction(mainWindow));
        // getMenuShortcutKeyMaskEx gives the platform's shortcut modifier (Control on most
        // systems, Command on macOS), so this one stroke is Ctrl+N or Cmd+N as the platform
        // expects. The false argument makes the stroke fire on key press rather than release.
        newItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_N,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        fileMenu.add(newItem);

        JMenuItem openItem = new JMenuItem("Open ...", KeyEvent.VK_O);
        openItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Open16.gif")));
        openItem.addActionListener(new OpenFileAction(mainWindow));
        openItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_O,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        fileMenu.add(openItem);

        closeItem = new JMenuItem("Close", KeyEvent.VK_C);
        closeItem.addActionListener(new CloseFrameAction(mainWindow));
        closeItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_W,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        // Close and Close All start disabled; updateMenuState enables them as soon as any frame is
        // selected.
        closeItem.setEnabled(false);

        fileMenu.add(closeItem);

        closeAllItem = new JMenuItem("Close All", KeyEvent.VK_A);
        closeAllItem.addActionListener(new CloseAllFramesAction(mainWindow));
        // Adding Shift to the shortcut key with W separates Close All from Close, which uses W
        // alone.
        closeAllItem.setAccelerator(KeyStroke.getKeyStroke(
           KeyEvent.VK_W, KeyEvent.SHIFT_DOWN_MASK
                    | Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(),
            false));
        closeAllItem.setEnabled(false);
        fileMenu.add(closeAllItem);
        
        saveItem = new JMenuItem("Save", KeyEvent.VK_S);
        saveItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Save16.gif")));
        saveItem.addActionListener(new SaveFileAction(mainWindow));
        saveItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_S,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        // This is the initial state only. Save, Save As, Save All, Save Work Space and the Export
        // submenu start enabled when files are already open, and updateMenuState later narrows
        // this according to which frame is selected.
        saveItem.setEnabled(mainWindow.hasOpenFiles());
        fileMenu.add(saveItem);

        saveAsItem = new JMenuItem("Save As ...", KeyEvent.VK_V);
        saveAsItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/SaveAs16.gif")));
        saveAsItem.addActionListener(new SaveAsAction(mainWindow));
        saveAsItem.setAccelerator(
           KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.SHIFT_DOWN_MASK
                   | Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(),
            false));
        saveAsItem.setEnabled(mainWindow.hasOpenFiles());
        fileMenu.add(saveAsItem);

        saveAllItem = new JMenuItem("Save All ...", KeyEvent.VK_L);
        saveAllItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                          "images/SaveAll16.gif")));
        saveAllItem.addActionListener(new SaveAllAction(mainWindow));
        saveAllItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_L,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        saveAllItem.setEnabled(mainWindow.hasOpenFiles());
        fileMenu.add(saveAllItem);

        fileMenu.addSeparator();
        JMenuItem openWorkspaceItem = new JMenuItem("Open Work Space...",
                                                  KeyEvent.VK_W);
        openWorkspaceItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                                "images/Blank.gif")));
        openWorkspaceItem.addActionListener(
            new OpenWorkspaceAction(mainWindow));
        // Alt combined with the shortcut key keeps the workspace commands on O and S without
        // clashing with Open and Save, which use the same letters.
        openWorkspaceItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_O,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() 
                                           | KeyEvent.ALT_DOWN_MASK, false));
        fileMenu.add(openWorkspaceItem);

        saveWorkspaceItem = new JMenuItem("Save Work Space ...", KeyEvent.VK_P);
        saveWorkspaceItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                                "images/Blank.gif")));
        saveWorkspaceItem.addActionListener(
            new SaveWorkspaceAction(mainWindow));
        saveWorkspaceItem.setAccelerator(
           KeyStroke.getKeyStroke(KeyEvent.VK_S,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() 
                                           | KeyEvent.ALT_DOWN_MASK, false));
        saveWorkspaceItem.setEnabled(mainWindow.hasOpenFiles());
        fileMenu.add(saveWorkspaceItem);

        fileMenu.addSeparator();
        exportMenu = new JMenu("Export to");
        exportMenu.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                         "images/Blank.gif")));
        exportMenu.setMnemonic('E');
        // The whole Export submenu follows open files here; later it is also disabled for the
        // synth and library frames.
        exportMenu.setEnabled(mainWindow.hasOpenFiles());
        fileMenu.add(exportMenu);

        htmlExportItem = new JMenuItem("HTML ...", KeyEvent.VK_H);
        htmlExportItem.addActionListener(new ExportHtmlAction(mainWindow));
        exportMenu.add(htmlExportItem);

        xmlExportItem = new JMenuItem("XML ...", KeyEvent.VK_X);
        xmlExportItem.addActionListener(new ExportXmlAction(mainWindow));
        exportMenu.add(xmlExportItem);

        // Patch-script exporters are added only for formats the main window supports, so the
        // length of the Export submenu varies. Nothing in this class addresses that submenu by
        // position.
        if (mainWindow.supportsCubasePatch())
        {
            cubasePatchItem = new JMenuItem("Cubase Patch Script ...",
                                            KeyEvent.VK_C);
            cubasePatchItem.addActionListener(new CubasePatchExportAction(
                                                           mainWindow));
            exportMenu.add(cubasePatchItem);
        }

        if (mainWindow.supportsProtoolsPatch())
        {
            protoolsPatchItem = new JMenuItem("Protools 6 Patch Script ...",
                                            KeyEvent.VK_P);
            protoolsPatchItem.addActionListener(new ProtoolsPatchExportAction(
                                                           mainWindow));
            exportMenu.add(protoolsPatchItem);
        }

        if (mainWindow.supportsSonarPatch())
        {
            sonarPatchItem = new JMenuItem("Sonar Patch Script ...", 
                                           KeyEvent.VK_S);
            sonarPatchItem.addActionListener(new SonarPatchExportAction(
                                                            mainWindow));
            exportMenu.add(sonarPatchItem);
        }

        // SpreadSheetML export is always present, after whichever patch-script items were added.
        spreadsheetExportItem = new JMenuItem("SpreadSheetML ...", 
                                              KeyEvent.VK_M);
        spreadsheetExportItem.addActionListener(new SpreadsheetExportAction(
                                                            mainWindow));
        exportMenu.add(spreadsheetExportItem);

        // Exit is left out in standalone mode. The same flag also drops Preferences from the View
        // menu and About from the Help menu.
        if (!MainFrame.standalone)
        {
            fileMenu.addSeparator();
            exitItem = new JMenuItem("Exit", KeyEvent.VK_F9);
            exitItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                           "images/Blank.gif")));
            exitItem.addActionListener(new ExitAction(mainWindow));
            fileMenu.add(exitItem);
        }

        // Populate the Edit menu. The cut, copy and paste items use
        // action commands supplied by the main window.
        //
        undoItem = new JMenuItem("Undo", 'u');
        undoItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Undo16.gif")));
        // updateUndoMenu replaces the Undo and Redo labels and enabled state with values from the
        // undo manager, so the texts set here show only until the first update.
        undoItem.addActionListener(new UndoAction(mainWindow));
        undoItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_Z,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        editMenu.add(undoItem);

        redoItem = new JMenuItem("Redo", 'r');
        redoItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Redo16.gif")));
        redoItem.addActionListener(new RedoAction(mainWindow));
        redoItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_Y,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        editMenu.add(redoItem);

        clearUndoBufferItem = new JMenuItem("Clear Undo Buffer", KeyEvent.VK_B);
        clearUndoBufferItem.setIcon(new ImageIcon(
                                               ClassLoader.getSystemResource(
                                                            "images/Blank.gif")));
        clearUndoBufferItem.addActionListener(new ClearUndoAction(mainWindow));
        editMenu.add(clearUndoBufferItem);

        editMenu.addSeparator();
        cutItem = new JMenuItem("Cut");
        cutItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Cut16.gif")));
        // Cut, Copy and Paste share the single editListener of the main window, so the action
        // command set on each item is the only thing that separates the three events that listener
        // receives.
        cutItem.setActionCommand(mainWindow.getCutCommand());
        cutItem.addActionListener(mainWindow.editListener);
        // The two-argument getKeyStroke used here is equivalent to passing false for key release,
        // like the other items.
        cutItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_X,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
        editMenu.add(cutItem);

        copyItem = new JMenuItem("Copy", KeyEvent.VK_C);
        copyItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Copy16.gif")));
        copyItem.setActionCommand(mainWindow.getCopyCommand());
        copyItem.addActionListener(mainWindow.editListener);
        copyItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_C,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        editMenu.add(copyItem);

        pasteItem = new JMenuItem("Paste", KeyEvent.VK_P);
        pasteItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Paste16.gif")));
        pasteItem.setActionCommand(mainWindow.getPasteCommand());
        pasteItem.addActionListener(mainWindow.editListener);
        pasteItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_V,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        editMenu.add(pasteItem);

        editMenu.addSeparator();
        findItem = new JMenuItem("Find ...", 'f');
        findItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Find16.gif")));
        findItem.addActionListener(new FindAction(mainWindow));
        findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        editMenu.add(findItem);

        findNextItem = new JMenuItem("Find Next", 'n');
        findNextItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/FindAgain16.gif")));
        findNextItem.addActionListener(new FindNextAction(mainWindow));
        // Find Next uses bare F3 and Find Next Category uses Shift+F3, with no shortcut modifier.
        findNextItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3,
                                                           0, false));
        editMenu.add(findNextItem);

        findCategoryItem = new JMenuItem("Find Category ...");
        findCategoryItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                               "images/Blank.gif")));
        findCategoryItem.addActionListener(new FindCategoryAction(mainWindow));
        findCategoryItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_F,
                                   KeyEvent.SHIFT_DOWN_MASK
                       | Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(),
                                   false));
        editMenu.add(findCategoryItem);

        findNextCategoryItem = new JMenuItem("Find Next Category");
        findNextCategoryItem.setIcon(new ImageIcon(ClassLoader
                                               .getSystemResource(
                                               "images/Blank.gif")));
        findNextCategoryItem.addActionListener(
            new FindNextCategoryAction(mainWindow));
        findNextCategoryItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_F3, KeyEvent.SHIFT_DOWN_MASK,
                                   false));
        editMenu.add(findNextCategoryItem);

        gotoItem = new JMenuItem("Goto ...", 'g');
        gotoItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                                "images/Blank.gif")));
        gotoItem.addActionListener(new GotoAction(mainWindow));
        gotoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        editMenu.add(gotoItem);

        // Populate the View menu.
        //
        toolBarItem = new JCheckBoxMenuItem("Tool Bar", toolBarVisible);
        // The initial check state comes from the constructor arguments. Later selection changes,
        // including those made by updateBarItems, reach the bars through these ItemListeners.
        toolBarItem.addItemListener(new ToolBarToggleListener(mainWindow));
        viewMenu.add(toolBarItem);

        statusBarItem = new JCheckBoxMenuItem("Status Bar", statusBarVisible);
        statusBarItem.addItemListener(new StatusBarToggleListener(mainWindow));
        viewMenu.add(statusBarItem);

        viewMenu.addSeparator();
        noSplitItem = new JRadioButtonMenuItem("No Split", true);
        horizontalSplitItem = new JRadioButtonMenuItem("Horizontal Split",
                                                       false);
        verticalSplitItem = new JRadioButtonMenuItem("Vertical Split", false);
        ButtonGroup splitGroup = new ButtonGroup();
        splitGroup.add(noSplitItem);
        splitGroup.add(horizontalSplitItem);
        splitGroup.add(verticalSplitItem);
        viewMenu.add(noSplitItem);
        viewMenu.add(horizontalSplitItem);
        viewMenu.add(verticalSplitItem);
        viewMenu.addSeparator();
        noSplitItem.addActionListener(new NoSplitAction(mainWindow));
        horizontalSplitItem.addActionListener(new HorizontalSplitAction(
                                                           mainWindow));
        verticalSplitItem.addActionListener(new VerticalSplitAction(
                                                         mainWindow));

        ButtonGroup viewGroup = new ButtonGroup();
        treeViewItem = new JRadioButtonMenuItem("Tree", true);
        tableViewItem = new JRadioButtonMenuItem("Table", false);
        // The tree and table items land at positions 7 and 8 of the View menu (0 Tool Bar, 1
        // Status Bar, 2 separator, 3 to 5 split items, 6 separator). updateMenuState swaps
        // components at exactly these positions, so inserting anything earlier in the View menu
        // breaks it.
        viewMenu.add(treeViewItem);
        viewMenu.add(tableViewItem);
        viewGroup.add(treeViewItem);
        viewGroup.add(tableViewItem);
        treeViewItem.addActionListener(new TreeViewAction(mainWindow));
        tableViewItem.addActionListener(new TableViewAction(mainWindow));

        // These submenus are built but not added to the View menu here. updateMenuState inserts
        // them in place of the tree and table items when the selected frame is split.
        leftTopMenu = new JMenu("Left/Top");
        bottomRightMenu = new JMenu("Bottom/Right");
        ButtonGroup leftGroup = new ButtonGroup();
        ButtonGroup bottomGroup = new ButtonGroup();
        leftTreePaneItem = new JRadioButtonMenuItem("Tree");
        leftTablePaneItem = new JRadioButtonMenuItem("Table");
        bottomTreePaneItem = new JRadioButtonMenuItem("Tree");
        bottomTablePaneItem = new JRadioButtonMenuItem("Table");
        leftTopMenu.add(leftTreePaneItem);
        leftTopMenu.add(leftTablePaneItem);
        bottomRightMenu.add(bottomTreePaneItem);
        bottomRightMenu.add(bottomTablePaneItem);
        leftGroup.add(leftTreePaneItem);
        leftGroup.add(leftTablePaneItem);
        bottomGroup.add(bottomTreePaneItem);
        bottomGroup.add(bottomTablePaneItem);
        // The left/top pane items reuse TreeViewAction and TableViewAction, the same classes as
        // the unsplit tree and table items, while the bottom/right pane has its own actions.
        leftTreePaneItem.addActionListener(new TreeViewAction(mainWindow));
        leftTablePaneItem.addActionListener(new TableViewAction(mainWindow));
        bottomTreePaneItem.addActionListener(new BottomTreeAction(mainWindow));
        bottomTablePaneItem.addActionListener(new BottomTableAction(mainWindow));

        viewMenu.addSeparator();
        // Refresh sits at position 10, after the separator at 9. Preferences and its separator
        // follow only outside standalone mode.
        JMenuItem refreshItem = new JMenuItem("Refresh");
        refreshItem.addActionListener(new RefreshAction(mainWindow));
        viewMenu.add(refreshItem);

        if (!MainFrame.standalone)
        {
            viewMenu.addSeparator();
            JMenuItem preferencesItem = new JMenuItem("Preferences ...");
            preferencesItem.addActionListener(
                new PreferencesAction(mainWindow));
            viewMenu.add(preferencesItem);
        }

        // Populate MIDI menu items.
        //
        importMidiPrimaryItem = new
            JMenuItem("Import from MIDI");
        importMidiPrimaryItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                    "images/Import16.gif")));
        importMidiPrimaryItem.addActionListener(new ImportFromMidiAction(mainWindow));
        // The "Port" client property carries a MidiPort value, so the two items sharing the
        // ImportFromMidiAction class can be told apart by reading it back from the item.
        importMidiPrimaryItem.putClientProperty("Port", MidiPort.PRIMARY);
        midiMenu.add(importMidiPrimaryItem);

        // The secondary import and export items are labelled, tagged and wired here but are not
        // added to the MIDI menu in the constructor.
        importMidiSecondaryItem = new
            JMenuItem("Import from MIDI");
        importMidiSecondaryItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                    "images/Import16.gif")));
        importMidiSecondaryItem.addActionListener(new ImportFromMidiAction(mainWindow));
        importMidiSecondaryItem.putClientProperty("Port", MidiPort.SECONDARY);

        exportMidiPrimaryItem = new
            JMenuItem("Export to MIDI");
        exportMidiPrimaryItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                    "images/Export16.gif")));
        exportMidiPrimaryItem.addActionListener(new ExportToMidiAction(mainWindow));
        exportMidiPrimaryItem.putClientProperty("Port", MidiPort.PRIMARY);
        midiMenu.add(exportMidiPrimaryItem);

        exportMidiSecondaryItem = new
            JMenuItem("Export to MIDI");
        exportMidiSecondaryItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                    "images/Export16.gif")));
        exportMidiSecondaryItem.addActionListener(new ExportToMidiAction(mainWindow));
        exportMidiSecondaryItem.putClientProperty("Port", MidiPort.SECONDARY);

        // The separator is added only when the main window reports MIDI ports, which shifts the
        // position of everything added after it in the MIDI menu.
        if (mainWindow.hasMidiPorts())
            midiMenu.addSeparator();

        // The VL element names command appears only for the EX_SYNTHESIZER synth type, followed by
        // its own separator.
        if (mainWindow.getSynthType() == SynthType.EX_SYNTHESIZER)
        {
            getVlElementNamesItem = new JMenuItem("Get VL Element Names",
                                                  KeyEvent.VK_F7);
            getVlElementNamesItem.addActionListener(new
                GetVlElementNamesAction(mainWindow));
            getVlElementNamesItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_V, Toolkit.getDefaultToolkit()
                       .getMenuShortcutKeyMaskEx() | KeyEvent.SHIFT_DOWN_MASK, false));
            midiMenu.add(getVlElementNamesItem);
            midiMenu.addSeparator();
        }

        midiRouterPrimaryItem = new JMenuItem("MIDI Router ...");
        midiRouterPrimaryItem.addActionListener(new MidiRouterAction(
                                                             mainWindow));
        // The primary router is on bare F12 and the secondary on shortcut key plus F12. The
        // secondary router item is likewise not added to the menu here.
        midiRouterPrimaryItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_F12,  0, false));
        midiMenu.add(midiRouterPrimaryItem);

        midiRouterSecondaryItem = new JMenuItem("MIDI Router ...");
        midiRouterSecondaryItem.addActionListener(new MidiRouterAction(
                                                               mainWindow));
        midiRouterSecondaryItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_F12, 
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        midiMenu.addSeparator();

        JMenuItem midiPreferencesItem = new JMenuItem("MIDI Preferences ...",
                                                      KeyEvent.VK_P);
        midiPreferencesItem.addActionListener(new MidiPreferencesAction(
                                                            mainWindow));
        midiMenu.add(midiPreferencesItem);

        // Master Patch List, Library Information and Batch Import go to the Tools menu.
        // updateMenuState enables them from open files and library presence, and hides the whole
        // Tools menu when the main window reports none.
        masterPatchListItem = new JMenuItem("Master Patch List ...",
                                            KeyEvent.VK_M);
        masterPatchListItem.addActionListener(new MasterPatchListAction(
                                                            mainWindow));
        masterPatchListItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_M,
            KeyEvent.ALT_DOWN_MASK | Toolkit.getDefaultToolkit()
                                         .getMenuShortcutKeyMaskEx(), false));
        toolsMenu.add(masterPatchListItem);

        libraryInformationItem = new JMenuItem("Library Information ...",
                                               KeyEvent.VK_L);
        libraryInformationItem.addActionListener(
            new LibraryInformationAction(mainWindow));
        toolsMenu.add(libraryInformationItem);

        batchImportItem = new JMenuItem("Batch Import to Library ...",
                                        KeyEvent.VK_B);
        batchImportItem.addActionListener(
            new BatchImportAction(mainWindow));
        toolsMenu.add(batchImportItem);

        // Add items to the Window menu.
        //
        tileHorizontalItem = new JMenuItem("Tile Horizontal", KeyEvent.VK_H);
        // The Window menu layout starts here: 0 Tile Horizontal, 1 Tile Vertical, 2 separator, 3
        // Maximise, 4 Restore, 5 Minimise, 6 separator, 7 synth data item, 8 library item, 9
        // separator, then one item per open frame. updateMidiMenu and updateWindowList address
        // positions 6 and 9 directly.
        tileHorizontalItem.addActionListener(new TileHorizontalAction(mainWindow));
        tileHorizontalItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_H,
           KeyEvent.ALT_DOWN_MASK  | Toolkit.getDefaultToolkit()
                                         .getMenuShortcutKeyMaskEx(), false));
        windowMenu.add(tileHorizontalItem);

        tileVerticalItem = new JMenuItem("Tile Vertical", KeyEvent.VK_V);
        tileVerticalItem.addActionListener(new TileVerticalAction(mainWindow));
        tileVerticalItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_V,
           KeyEvent.ALT_DOWN_MASK | Toolkit.getDefaultToolkit()
                                         .getMenuShortcutKeyMaskEx(), false));
        windowMenu.add(tileVerticalItem);

        windowMenu.addSeparator();
        maximiseWindowsItem = new JMenuItem("Maximise Windows", KeyEvent.VK_M);
        maximiseWindowsItem.addActionListener(new MaximiseWindowsAction(mainWindow));
        maximiseWindowsItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_M,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));

        windowMenu.add(maximiseWindowsItem);

        restoreWindowsItem = new JMenuItem("Restore Windows", KeyEvent.VK_R);
        restoreWindowsItem.addActionListener(new RestoreWindowsAction(mainWindow));
        restoreWindowsItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_R,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        windowMenu.add(restoreWindowsItem);

        minimiseWindowsItem = new JMenuItem("Minimise Windows", KeyEvent.VK_I);
        minimiseWindowsItem.addActionListener(new MinimiseWindowsAction(mainWindow));
        minimiseWindowsItem.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_I,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), false));
        windowMenu.add(minimiseWindowsItem);
        windowMenu.addSeparator();

        // The label includes the primary synth name; updateWindowList later rewrites it with a
        // Synthesizer Data or Controller Data suffix.
        viewSynthDataItem =
            new JCheckBoxMenuItem("View " + mainWindow.getPrimarySynthName() +
                                   " Synthesizer Data", false);
        viewSynthDataItem.addItemListener(
            new ViewSynthDataToggleListener(mainWindow));
        windowMenu.add(viewSynthDataItem);

        // This item gets a listener like the primary one but is not added to the Window menu, so
        // it takes no slot in the position count above.
        viewSecondarySynthDataItem =
            new JCheckBoxMenuItem("View " + mainWindow.getSecondarySynthName() +
                                   " Synthesizer Data", false);
        viewSecondarySynthDataItem.addItemListener(
            new ViewSecondarySynthDataToggleListener(mainWindow));

        viewLibraryItem = new JCheckBoxMenuItem("View " +
                                                mainWindow.getLibraryName() +
                                                " Library",
                                                false);
        viewLibraryItem.addItemListener(
            new ViewLibraryToggleListener(mainWindow));
        // The library item is hidden rather than left out when there is no library, so it still
        // occupies position 8 and the separator index 9 stays valid.
        viewLibraryItem.setVisible(mainWindow.hasLibrary());
        windowMenu.add(viewLibraryItem);

        windowMenu.addSeparator();
        // Starts empty; updateWindowList fills it with the frame items it appends after the last
        // separator.
        frameMenuItems = new Vector();

        // Populate the Help menu.
        //
        helpItem = new JMenuItem("Get Help on " + mainWindow.getProductName() +
                                 " ...", KeyEvent.VK_H);
        helpItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                       "images/Help16.gif")));
        // DisplayHelpFromSource opens the help topic whose ID is set on the source item, here
        // "Introduction" through the setHelpIDString call below.
        helpItem.addActionListener(new CSH.DisplayHelpFromSource(MainFrame.helpBroker));
        helpMenu.add(helpItem);
        CSH.setHelpIDString(helpItem, "Introduction");

        tipsItem = new JMenuItem("View Tips and Tricks for " + 
                                 mainWindow.getProductName() + " ...", KeyEvent.VK_T);
        tipsItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                       "images/TipOfTheDay16.gif")));
        tipsItem.addActionListener(new TipOfTheDayAction(mainWindow));
        helpMenu.add(tipsItem);
        helpMenu.addSeparator();

        pdfDocumentationItem = new JMenuItem("View PDF Documentation for " + 
                                             mainWindow.getProductName() + " ...");
        pdfDocumentationItem.addActionListener(new PdfDocumentationAction(mainWindow)); 
        pdfDocumentationItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Blank.gif")));
        helpMenu.add(pdfDocumentationItem);

        licenseItem = new JMenuItem("View License Agreement for " +
                                    mainWindow.getProductName() + " ...");
        licenseItem.addActionListener(new LicenseAction(mainWindow)); 
        licenseItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Blank.gif")));
        helpMenu.add(licenseItem);

        supportItem = new JMenuItem("Get Support for " + 
                                    mainWindow.getProductName() + " ...");
        supportItem.addActionListener(new SupportLinkListener(mainWindow)); 
        supportItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                      "images/Blank.gif")));
        helpMenu.add(supportItem);
        helpMenu.addSeparator();

        if (!MainFrame.standalone)
        {
            JMenuItem aboutItem;
            aboutItem = new JMenuItem("About " + mainWindow.getProductName() + " ...");
            aboutItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                            "images/About16.gif")));
            aboutItem.addActionListener(new AboutAction(mainWindow));
            helpMenu.add(aboutItem);
        }

        // Register and Activate is added in every mode, unlike About above it.
        JMenuItem registerItem;
        registerItem = new JMenuItem("Register and Activate " + 
                                  mainWindow.getProductName() + " ...");
        registerItem.setIcon(new ImageIcon(ClassLoader.getSystemResource(
                                        "images/Blank.gif")));
        registerItem.addActionListener(new RegisterAction(mainWindow));
        helpMenu.add(registerItem);
    }


    /**
     * Update menu items to reflect the MIDI port capabilities of
     * the application.
     */
    final void updateMidiMenu()
    {
        // Rewrites the MIDI item labels from the current synth names and type, adjusts their
        // visibility and enablement, and shows the whole MIDI menu only when
        // SynthConfig.midiEnabled is set. The cast requires the selected internal frame to be a
        // DocumentFrame or null. If nothing is selected and no library frame exists, both sides
        // are null and libFrameSelected becomes true, which disables primary import and export.
        DocumentFrame selectedFrame =
            (DocumentFrame)mainWindow.desktop.getSelectedFrame();
        boolean libFrameSelected = (selectedFrame == mainWindow.libraryFrame);

        // Synth data bundle menus.
        //
        windowMenu.getPopupMenu().
                   getComponents()[6].setVisible(mainWindow.hasSynthData());
        viewSynthDataItem.setVisible(mainWindow.hasSynthData());
        viewSecondarySynthDataItem.setVisible(mainWindow.hasSynthData());

        // Example: with a primary synth named Alpha and a non-controller type, the primary import
        // item reads "Import Alpha Synthesizer Data from MIDI" and the router reads "Alpha MIDI
        // Router...".
        String importPrefix = "Import " + mainWindow.getPrimarySynthName();
        String importSecondaryPrefix = "Import " + 
                          mainWindow.getSecondarySynthName();
        String exportPrefix = "Export " + mainWindow.getPrimarySynthName();
        String exportSecondaryPrefix = "Export " + 
                          mainWindow.getSecondarySynthName();
        String importPrimary, importSecondary,
                exportPrimary, exportSecondary;
        String midiRouterPrimary;
        String midiRouterSecondary;

        midiRouterPrimary =
               mainWindow.getPrimarySynthName() + " MIDI Router...";
        midiRouterSecondary = mainWindow.getSecondarySynthName()
                 + " (S) MIDI Router...";

        // Only the FC300_CONTROLLER type switches the wording to Controller Data; every other type
        // uses Synthesizer Data. Secondary labels carry an (S) marker.
        if (mainWindow.getSynthType() != SynthType.FC300_CONTROLLER)
        {
            importPrimary = importPrefix + " Synthesizer Data from MIDI";
            importSecondary = importSecondaryPrefix + 
                       " (S) Synthesizer Data from MIDI";
            exportPrimary = exportPrefix + " Synthesizer Data to MIDI";
            exportSecondary = exportSecondaryPrefix + 
                       " (S) Synthesizer Data to MIDI";
        }
        else
        {
            importPrimary = importPrefix + " Controller Data from MIDI";
            importSecondary = importSecondaryPrefix +
                       " (S) Controller Data from MIDI";
            exportPrimary = exportPrefix + " Controller Data to MIDI";
            exportSecondary = exportSecondaryPrefix +
                       " (S) Controller Data to MIDI";
        }

        importMidiPrimaryItem.setText(importPrimary);
        importMidiSecondaryItem.setText(importSecondary);
        exportMidiPrimaryItem.setText(exportPrimary);
        exportMidiSecondaryItem.setText(exportSecondary);

        midiRouterPrimaryItem.setText(midiRouterPrimary);
        midiRouterSecondaryItem.setText(midiRouterSecondary);

        // The router items are tagged with their MidiPort so the two items sharing the
        // MidiRouterAction class carry distinct ports.
        midiRouterPrimaryItem.putClientProperty("port", MidiPort.PRIMARY);
        midiRouterSecondaryItem.putClientProperty("port", MidiPort.SECONDARY);

        // Remove secondary MIDI port items.
        //
        if (midiPortsAdded)
        {
            // The secondary items and the component at position 3 are removed only while the flag
            // says they were added. Clearing the flag afterwards keeps repeated calls from
            // removing anything again.
            midiMenu.remove(importMidiSecondaryItem);
            midiMenu.remove(exportMidiSecondaryItem);
            midiMenu.remove(3);
            midiMenu.remove(midiRouterSecondaryItem);
            midiPortsAdded = false;
        }

        boolean midiVisible = false;
        // MIDI menu visibility depends on SynthConfig.midiEnabled alone.
        if (SynthConfig.midiEnabled)
        {
            midiVisible = true;
        }
        midiMenu.setVisible(midiVisible);

        // Import is blocked while the library frame is selected, and export additionally needs
        // canExportMidi. The secondary import item is disabled here unconditionally.
        importMidiPrimaryItem.setEnabled(!libFrameSelected);
        exportMidiPrimaryItem.setEnabled(mainWindow.canExportMidi() &&
                                         !libFrameSelected);

        importMidiSecondaryItem.setEnabled(false);
        exportMidiSecondaryItem.setEnabled(mainWindow.canExportMidi() &&
                                           !libFrameSelected);
        // Router items appear only when the main window reports MIDI ports.
        midiRouterPrimaryItem.setVisible(mainWindow.hasMidiPorts());
        midiRouterSecondaryItem.setVisible(mainWindow.hasMidiPorts());
    }


    /**
     * Update the state of the menu bar according to the state
     * of the target content frame.
     */
    public final void updateMenuState()
    {
        // Reads the desktop's selected frame and sets every frame-dependent item from it. It then
        // refreshes the Find Category, Tools and patch list items and ends by rebuilding the
        // Window list and the MIDI menu. The cast requires the selected frame to be a
        // DocumentFrame or null.
        DocumentFrame selectedFrame =
            (DocumentFrame)mainWindow.desktop.getSelectedFrame();
		
        // With no frame selected, everything that acts on a document is disabled and the View menu
        // is reset to the unsplit layout with Tree selected.
        if (selectedFrame == null)
        {
            closeItem.setEnabled(false);
			closeAllItem.setEnabled(false);

            saveItem.setEnabled(false);
            saveAsItem.setEnabled(false);

            saveAllItem.setEnabled(false);
            saveWorkspaceItem.setEnabled(false);

            exportMenu.setEnabled(false);
            minimiseWindowsItem.setEnabled(false);
            noSplitItem.setEnabled(false);
            horizontalSplitItem.setEnabled(false);
            verticalSplitItem.setEnabled(false);
            treeViewItem.setEnabled(false);
            tableViewItem.setEnabled(false);
            leftTopMenu.setEnabled(false);
            bottomRightMenu.setEnabled(false);

            findItem.setEnabled(false);
            findNextItem.setEnabled(false);
            findCategoryItem.setEnabled(false);
            findNextCategoryItem.setEnabled(false);
            gotoItem.setEnabled(false);

            cutItem.setEnabled(false);
            copyItem.setEnabled(false);
            pasteItem.setEnabled(false);
            importMidiPrimaryItem.setEnabled(false);
            exportMidiPrimaryItem.setEnabled(false);

			// Puts the plain tree and table items back into slots 7 and 8 in case a split frame
			// had replaced them with the pane submenus. Removing a submenu that is not present
			// changes nothing.
			viewMenu.remove(leftTopMenu);
            viewMenu.remove(bottomRightMenu);
			viewMenu.insert(treeViewItem, 7);
            viewMenu.insert(tableViewItem, 8);
            noSplitItem.setSelected(true);
            horizontalSplitItem.setSelected(false);
            verticalSplitItem.setSelected(false);
            treeViewItem.setSelected(true);
            tableViewItem.setSelected(false);

        }
        else
        {
            // Synth data and library frames are recognised by identity against the main window's
            // frame fields.
            boolean primarySynthFrameIsActive =
                        (selectedFrame == mainWindow.primarySynthFrame);
            boolean secondarySynthFrameIsActive =
                        (selectedFrame == mainWindow.secondarySynthFrame);
            boolean libraryFrameIsActive =
                        (selectedFrame == mainWindow.libraryFrame);
            boolean hasOpenFiles = mainWindow.hasOpenFiles();
            boolean isSavable =
                        selectedFrame.getDocumentState().isSavable();
            boolean isReadOnly = selectedFrame.isReadOnly();

            closeItem.setEnabled(true);
            closeAllItem.setEnabled(true);
            // Save needs an ordinary document frame, open files, a savable state and a writable
            // frame. Example: for a read-only document frame with open files, Save and Save All
            // are disabled but Save As stays enabled, since Save As checks only the frame kind and
            // open files.
            saveItem.setEnabled(!primarySynthFrameIsActive &&
                                !secondarySynthFrameIsActive &&
                                !libraryFrameIsActive &&
                                hasOpenFiles && isSavable && !isReadOnly);

            saveAsItem.setEnabled(!primarySynthFrameIsActive &&
                                  !secondarySynthFrameIsActive &&
                                  !libraryFrameIsActive &&
                                  hasOpenFiles);

            saveAllItem.setEnabled(!primarySynthFrameIsActive &&
                                   !secondarySynthFrameIsActive &&
                                   !libraryFrameIsActive &&
                                   hasOpenFiles && isSavable && !isReadOnly);

            // Save Work Space and Minimise are enabled for any selected frame, including synth and
            // library frames.
            saveWorkspaceItem.setEnabled(true);

            exportMenu.setEnabled(hasOpenFiles && !libraryFrameIsActive &&
                                 !primarySynthFrameIsActive &&
                                 !secondarySynthFrameIsActive);

            minimiseWindowsItem.setEnabled(true);
            noSplitItem.setEnabled(true);
            horizontalSplitItem.setEnabled(true);
            verticalSplitItem.setEnabled(true);
            treeViewItem.setEnabled(true);
            tableViewItem.setEnabled(true);
            leftTopMenu.setEnabled(true);
            bottomRightMenu.setEnabled(true);
            leftTreePaneItem.setEnabled(true);
            bottomTreePaneItem.setEnabled(true);
            leftTablePaneItem.setEnabled(true);
            bottomTablePaneItem.setEnabled(true);

            findItem.setEnabled(true);
            // Find Next and Find Next Category depend on DialogController's patch and list flags
            // rather than on the selected frame.
            findNextItem.setEnabled(DialogController.isPatchChanged());

            findCategoryItem.setEnabled(true);
            findNextCategoryItem.setEnabled(DialogController.isListChanged());
            // Goto is the only find command disabled for the library frame.
            gotoItem.setEnabled(!libraryFrameIsActive);

            // The frame's ClipboardSupport decides each edit item on its own, so Copy can be
            // enabled while Cut and Paste are not.
            ClipboardSupport clipboard = selectedFrame.getClipboard();
            // With no clipboard support on the frame, Cut, Copy and Paste are all disabled.
            if (clipboard != null)
            {
                cutItem.setEnabled(clipboard.canCut());
                copyItem.setEnabled(clipboard.canCopy());
                pasteItem.setEnabled(clipboard.canPaste());
            }
            else
            {
                cutItem.setEnabled(false);
                copyItem.setEnabled(false);
                pasteItem.setEnabled(false);
            }

            // For an unsplit frame, positions 7 and 8 must hold the tree and table items. Each
            // check swaps only when another component sits there, so a second call in a row
            // changes nothing.
            if (!selectedFrame.isSplit())
            {
                noSplitItem.setSelected(true);
                horizontalSplitItem.setSelected(false);
                verticalSplitItem.setSelected(false);

				int treeIndex = 7;
				int tableIndex = 8;

                if (viewMenu.getMenuComponent(treeIndex) != 
                                  null &&
                                  viewMenu.getMenuComponent(treeIndex) != 
                                  treeViewItem)
                {
                    // Removing leftTopMenu first moves later components up by one before
                    // treeViewItem is added at 7. When leftTopMenu is not in the menu, the remove
                    // does nothing.
                    viewMenu.remove(leftTopMenu);
                    viewMenu.add(treeViewItem, treeIndex);
                }


                if (viewMenu.getMenuComponent(tableIndex) != 
                                  null &&
                                  viewMenu.getMenuComponent(tableIndex) != 
                                  tableViewItem)
                {
                    viewMenu.remove(bottomRightMenu);
                    viewMenu.add(tableViewItem, tableIndex);
                }

                // The tree or table selection mirrors the frame's isTreeView flag.
                if (selectedFrame.isTreeView())
                {
                    treeViewItem.setSelected(true);
                    tableViewItem.setSelected(false);
                }
                else
                {
                    treeViewItem.setSelected(false);
                    tableViewItem.setSelected(true);
                }
            }
            else // it is split.
            {
				// For a split frame the same two slots take leftTopMenu and bottomRightMenu.
				// Tracing from the unsplit layout: removing treeViewItem moves tableViewItem up to
				// 7, and adding leftTopMenu at 7 pushes it back to 8. The second check then
				// replaces it with bottomRightMenu.
				int treeIndex = 7;
				int tableIndex = 8;

                // add left top menu.
				if (viewMenu.getMenuComponent(treeIndex) != 
                                  null &&
                                  viewMenu.getMenuComponent(treeIndex) != 
                                  leftTopMenu)
                {
                    viewMenu.remove(treeViewItem);
                    viewMenu.add(leftTopMenu, treeIndex);
                }


                if (viewMenu.getMenuComponent(tableIndex) != 
                                  null &&
                                  viewMenu.getMenuComponent(tableIndex) != 
                                  bottomRightMenu)
                {
                    viewMenu.remove(tableViewItem);
                    viewMenu.add(bottomRightMenu, tableIndex);

                }

                // A horizontal split labels the submenus Left and Right Pane. Any other split is
                // treated as vertical and labelled Top and Bottom Pane.
                if (selectedFrame.isHorizontalSplit())
                {
                    noSplitItem.setSelected(false);
                    horizontalSplitItem.setSelected(true);
                    verticalSplitItem.setSelected(false);
                    leftTopMenu.setText("Left Pane");
                    bottomRightMenu.setText("Right Pane");
                }
                else
                {
                    noSplitItem.setSelected(false);
                    horizontalSplitItem.setSelected(false);
                    verticalSplitItem.setSelected(true);
                    leftTopMenu.setText("Top Pane");
                    bottomRightMenu.setText("Bottom Pane");
                }
                // select the left/top pane view.
                if (selectedFrame.isTreeView())
                {
                    // The left/top pane follows isTreeView, the same flag used for the unsplit
                    // view, while the bottom/right pane follows isBottomTreeView.
                    leftTreePaneItem.setSelected(true);
                    leftTablePaneItem.setSelected(false);
                }
                else
                {
                    leftTreePaneItem.setSelected(false);
                    leftTablePaneItem.setSelected(true);

                }
                // select the bottom/right pane view.
                if (selectedFrame.isBottomTreeView())
                {
                    bottomTreePaneItem.setSelected(true);
                    bottomTablePaneItem.setSelected(false);
                }
                else
                {
                    bottomTreePaneItem.setSelected(false);
                    bottomTablePaneItem.setSelected(true);

                }
		    }
        }

        // The steps from here on run on every call, whether or not a frame is selected.
        findCategoryItem.setVisible(mainWindow.hasFindCategory());
        findNextCategoryItem.setVisible(mainWindow.hasFindCategory());

        // Master Patch List needs open files, while Library Information and Batch Import need a
        // library.
        masterPatchListItem.setEnabled(mainWindow.hasOpenFiles());
        libraryInformationItem.setEnabled(mainWindow.hasLibrary());
        batchImportItem.setEnabled(mainWindow.hasLibrary());

        // These run last, so their settings override anything set above for the same items. For
        // example, after the no-frame branch disabled primary import, updateMidiMenu enables it
        // again when a library frame exists, because the null selection then does not equal the
        // library frame.
        updateWindowList();
        updateMidiMenu();

        // The Tools menu is hidden entirely when the main window reports none. Master Patch List
        // visibility depends on the static MainFrame.supportsMasterPatchList.
        toolsMenu.setVisible(mainWindow.hasToolsMenu());

        masterPatchListItem.setVisible(MainFrame.supportsMasterPatchList());
    }


    /**
     * Update the undo and redo menu items according to undo/redo state.
     */
    final void updateUndoMenu()
    {
        // Enablement and labels come straight from the main window's undo manager, so the texts
        // name the next edit to undo or redo. Clear Undo Buffer is enabled when either direction
        // has something to act on.
        undoItem.setEnabled(mainWindow.undoManager.canUndo());
        undoItem.setText(mainWindow.undoManager.getUndoPresentationName());
        redoItem.setEnabled(mainWindow.undoManager.canRedo());
        redoItem.setText(mainWindow.undoManager.getRedoPresentationName());
        clearUndoBufferItem.
            setEnabled(mainWindow.undoManager.canUndo() ||
                       mainWindow.undoManager.canRedo());
    }


    /**
     * Set the tool bar and status bar items as the settings say; their listeners show or hide
     * the bars.
     */
    final void updateBarItems()
    {
        // setSelected fires an ItemEvent only when the check state actually changes, so the bar
        // listeners run only for settings that differ from what the items already show.
        toolBarItem.setSelected(SynthConfig.showToolBar);
        statusBarItem.setSelected(SynthConfig.showStatusBar);
    }


    /**
     * Update the currently active windows in accordance
     * with created file frames.
     */
    final void updateWindowList()
    {
        // Rebuilds the frame list at the bottom of the Window menu and refreshes the synth data
        // and library items. The labels follow the same rule as the MIDI labels: Controller Data
        // for FC300_CONTROLLER, Synthesizer Data otherwise.
        String primarySynthName = "View " + mainWindow.getPrimarySynthName();
        String secondarySynthName = "View " + mainWindow.getSecondarySynthName();
        String primaryText;
        String secondaryText;

        if (mainWindow.getSynthType() != SynthType.FC300_CONTROLLER)
        {
            primaryText = primarySynthName + " Synthesizer Data";
            secondaryText = secondarySynthName + " (S) Synthesizer Data";
        }
        else
        {
            primaryText = primarySynthName + " Controller Data";
            secondaryText = secondarySynthName + " (S) Controller Data";
        }

        viewSynthDataItem.setText(primaryText);
        viewSecondarySynthDataItem.setText(secondaryText);
        viewLibraryItem.setVisible(mainWindow.hasLibrary());
        // getAllFrames returns every internal frame on the desktop, iconified ones included, so
        // visibleFrames counts them all and not only those shown.
        JInternalFrame[] frames = mainWindow.desktop.getAllFrames();
        int visibleFrames = frames.length;

        // Remove the previous frame items.
        //
        for (int i = 0; i < frameMenuItems.size(); i++)
        {
            // Old items are removed from the menu one by one before the list is cleared, so stale
            // entries never pile up across calls.
            JMenuItem menuItem = (JMenuItem)frameMenuItems.get(i);
            windowMenu.remove(menuItem);
        }

        frameMenuItems.clear();

        for (int i = 0; i < frames.length; i++)
        {
            // Every desktop frame must be a DocumentFrame. Each new item stores its frame under
            // the "Frame" client property, so the frame can be read back from whichever item
            // fires.
            DocumentFrame frame = (DocumentFrame)frames[i];                

            JMenuItem menuItem = new JMenuItem(frame.getTitle(false));
            menuItem.addActionListener(new WindowListItemAction(mainWindow));
            menuItem.putClientProperty("Frame", frame);
            windowMenu.add(menuItem);
            frameMenuItems.add(menuItem);
        }

        // The synth data check boxes show whether each synth frame exists. Changing their
        // selection here also notifies their ItemListeners.
        if (mainWindow.primarySynthFrame != null)
            viewSynthDataItem.setSelected(true);
        else
            viewSynthDataItem.setSelected(false);

        if (mainWindow.secondarySynthFrame != null)
            viewSecondarySynthDataItem.setSelected(true);
        else
            viewSecondarySynthDataItem.setSelected(false);

        // Separator above the frame list.
        int index = 9;
        // Index 9 is the separator after the library item, or 10 when extraFrameItemAdded is set.
        // It is shown only while at least one frame exists.
        if (extraFrameItemAdded)
        {
            index += 1;
        }
        windowMenu.getPopupMenu().getComponents()[index].
                               setVisible(visibleFrames != 0);

        // Example: with one frame, Maximise and Restore are enabled but both tile items are
        // disabled, since tiling needs at least two frames. With no frames, all four are disabled.
        if (visibleFrames != 0)
        {
            maximiseWindowsItem.setEnabled(true);
            restoreWindowsItem.setEnabled(true);
        }
        else
        {
            maximiseWindowsItem.setEnabled(false);
            restoreWindowsItem.setEnabled(false);
        }

        if (visibleFrames > 1)
        {
            tileHorizontalItem.setEnabled(true);
            tileVerticalItem.setEnabled(true);
        }
        else
        {
            tileHorizontalItem.setEnabled(false);
            tileVerticalItem.setEnabled(false);
        }
    }
	}
