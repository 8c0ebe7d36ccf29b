/*
 * Preferences dialog that edits the shared SynthConfig settings across five tabs: checks, default
 * view, MIDI, misc and pedal types. The constructor fills each control from SynthConfig and the
 * MIDI interface, lays out the tabs and centres the dialog over its parent. applyChanges writes
 * the controls back to SynthConfig and pushes the MIDI values to the interface. Package-visible
 * fields are shared with the layout, test and fetch listeners, which read the port arrays, combos
 * and spinner models directly.
 */
package app.table;

import common.FormPanel;
import common.MainFrame;
import common.SettingsDialog;
import common.ToggleChoicePanel;
import common.synth.SynthConfig;

import valsaTra.Fc300Factory;

import java.awt.Dimension;

import javax.help.CSH;
import javax.sound.midi.MidiUnavailableException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;

public final class PreferencesDialog extends SettingsDialog {
  
  private FormPanel contentPanel;
  
  private JTabbedPane tabbedPane;
  private FormPanel checkPanel;
  private FormPanel viewPanel;
  private FormPanel midiPanel;
  private FormPanel miscPanel;
  private FormPanel expCtlPanel;
  
  private JSpinner sysexNumberSpinner;
  /**
   * Shows device numbers 1 to 16; the stored number is zero-based, so 1 here is 0 in SynthConfig.
   */
  SpinnerNumberModel sysexNumberModel;
  
  private JSpinner timeoutSpinner;
  SpinnerNumberModel timeoutModel;
  
  private JSpinner bufferSizeSpinner;
  private SpinnerNumberModel bufferSizeModel;

  private JSpinner bufferDelaySpinner;
  private SpinnerNumberModel bufferDelayModel;
  
  private JSpinner objectDelaySpinner;
  private SpinnerNumberModel objectDelayModel;
  

  
  JComboBox inputPortCombo;
  JComboBox outputPortCombo;
  
  private JButton testButton;
  
  /**
   * Start empty so the combos and loops below still work when the port query fails; a combo index
   * is also an index into the matching array.
   */
  String[] outputPortNames = new String[0];
  String[] inputPortNames = new String[0];
  
  private JCheckBox autoUpdateCheck;
  private JCheckBox duplicateCheck;
  private JCheckBox ignoreChecksumCheck;
  JComboBox paneLayoutCombo;
  private JComboBox firstPaneViewCombo;
  JComboBox secondPaneViewCombo;
  private JCheckBox toolBarCheck;
  private JCheckBox statusBarCheck;
  
  JLabel firstPaneLabel;
  JLabel secondPaneLabel;
  
  ToggleChoicePanel pedal3Setting;
  ToggleChoicePanel pedal4Setting;
  ToggleChoicePanel pedal5Setting;
  private JButton fetchButton;
  
  private JCheckBox loadLastFileCheck;
  private PatchDirectoryField startupDirChooser;
  private JCheckBox midiLogCheck;
  private JCheckBox backdropCheck;

  
  private String[] channelChoices = { "Use Source Channel", "1", "2",
          "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
          "15", "16" };
  
  
  /**
   * openFiles decides whether the pedal tab shows the toggles and fetch button or a note that all
   * files must be closed first.
   */
  public PreferencesDialog(
        Fc300Factory factory, boolean openFiles) {
    super(factory, MainFrame.getAppName() + " Preferences");
    duplicateCheck = new JCheckBox(
        "Check For Duplicates When Moving or Copying Objects",
            SynthConfig.checkDuplicates);
    ignoreChecksumCheck = new JCheckBox(
        "Ignore File Checksum Errors", SynthConfig.ignoreChecksumErrors);
    toolBarCheck = new JCheckBox(
        "View Tool Bar", SynthConfig.showToolBar);
    statusBarCheck = new JCheckBox(
        "View Status Bar", SynthConfig.showStatusBar);
    loadLastFileCheck = new JCheckBox(
        "Load Last File On Startup", SynthConfig.loadLastFile);
    backdropCheck = new JCheckBox(
        "View Backdrop In Child Window", SynthConfig.showBackdrop);
    paneLayoutCombo = new JComboBox<String>();
    paneLayoutCombo.addItem("No Split");
    paneLayoutCombo.addItem("Horizontal Split");
    paneLayoutCombo.addItem("Vertical Split");
    paneLayoutCombo.addActionListener(new PaneLayoutListener(this));
    firstPaneViewCombo = new JComboBox<String>();
    firstPaneViewCombo.addItem("Tree View");
    firstPaneViewCombo.addItem("Table View");
    // The view combos use the same listener, which reads only the layout combo, so changing a view
    // just re-applies the current layout labels.
    firstPaneViewCombo.addActionListener(new PaneLayoutListener(this));
    firstPaneLabel = new JLabel("Pane");
    secondPaneViewCombo = new JComboBox<String>();
    secondPaneViewCombo.addItem("Tree View");
    secondPaneViewCombo.addItem("Table View");
    secondPaneViewCombo.addActionListener(new PaneLayoutListener(this));
    // Hidden at first, matching the listener's No Split case until a saved layout is restored
    // below.
    secondPaneViewCombo.setVisible(false);
    secondPaneLabel = new JLabel();

    // On a MIDI error the user sees a message, the error is logged, and both port arrays stay
    // empty.
    try {
      outputPortNames = common.synth.SynthEvents.midiInterface.getOutputPortNames();
      inputPortNames = common.synth.SynthEvents.midiInterface.getInputPortNames();
    } catch (MidiUnavailableException me) {
      JOptionPane.showMessageDialog(this, "MIDI Interface Error: " + me.getMessage(),
          "SysEx Sender", JOptionPane.ERROR_MESSAGE);
      common.ErrorLog.logError("Application Error", me);
    }
    // Adds 1 to the zero-based stored number for display; for example, a stored 0 is shown as 1.
    sysexNumberModel = new SpinnerNumberModel
        (common.synth.SynthConfig.sysexDeviceNumber + 1, 1, 16, 1);
    sysexNumberSpinner = new JSpinner(sysexNumberModel);
    // Ranges are timeout 0 to 20000, buffer size 1 to 8192 and both delays 0 to 1000, in steps of
    // 1; SpinnerNumberModel throws IllegalArgumentException if the current interface value falls
    // outside its range.
    timeoutModel = new SpinnerNumberModel(common.synth.SynthEvents.midiInterface.getTimeoutDelay(),
        0, 20000, 1);
    timeoutSpinner = new JSpinner(timeoutModel);
    bufferSizeModel = new SpinnerNumberModel(common.synth.SynthEvents.midiInterface.getTransmitBufferSize(),
        1, 8192, 1);
    bufferSizeSpinner = new JSpinner(bufferSizeModel);
    bufferDelayModel = new SpinnerNumberModel(common.synth.SynthEvents.midiInterface.getBufferDelay(),
        0, 1000, 1);
    bufferDelaySpinner = new JSpinner(bufferDelayModel);
    objectDelayModel = new SpinnerNumberModel(common.synth.SynthEvents.midiInterface.getObjectDelay(),
        0, 1000, 1);
    objectDelaySpinner = new JSpinner(objectDelayModel);    
    inputPortCombo = new JComboBox<String>(inputPortNames);
    outputPortCombo = new JComboBox<String>(outputPortNames);
    autoUpdateCheck = new JCheckBox("Automatically Update FC300 after Synth Window Edit", SynthConfig.autoUpdate);
    testButton = new JButton("Test FC300 MIDI Settings");
    testButton.addActionListener(new TestMidiListener(this));
    // Selects the port whose name equals the saved one; if none matches, the combo keeps its
    // default selection, the first entry.
    for (int i = 0; i < inputPortNames.length; i++) 
      if (SynthConfig.inputPortName.equals(inputPortNames[i]))
          inputPortCombo.setSelectedIndex(i);
    for (int i = 0; i < outputPortNames.length; i++)
      if (SynthConfig.outputPortName.equals(outputPortNames[i]))
        outputPortCombo.setSelectedIndex(i);
    // Restores the saved layout. Index 0 is no split, 1 horizontal and 2 vertical, and the label
    // texts match the cases in PaneLayoutListener.
    if (SynthConfig.noSplit) {
      paneLayoutCombo.setSelectedIndex(0);
      secondPaneViewCombo.setVisible(false);
      firstPaneLabel.setText("Pane");
      secondPaneLabel.setText("");
      if (SynthConfig.firstPaneTreeView) 
        firstPaneViewCombo.setSelectedIndex(0);
      else
        firstPaneViewCombo.setSelectedIndex(1);
    } else {
      secondPaneViewCombo.setVisible(true);
      if (SynthConfig.horizontalSplit) {
        paneLayoutCombo.setSelectedIndex(1);
        firstPaneLabel.setText("Left Pane");
        secondPaneLabel.setText("Right Pane");
      } else {
        paneLayoutCombo.setSelectedIndex(2);
        firstPaneLabel.setText("Top Pane");
        secondPaneLabel.setText("Bottom Pane");
      }
      if (SynthConfig.firstPaneTreeView) 
        firstPaneViewCombo.setSelectedIndex(0);
      else
        firstPaneViewCombo.setSelectedIndex(1);
      if (SynthConfig.secondPaneTreeView) 
        secondPaneViewCombo.setSelectedIndex(0);
      else
        secondPaneViewCombo.setSelectedIndex(1);
    }
    // Each toggle starts from its saved pedal type flag; FetchSettingsListener may overwrite it
    // from SysexTester, and applyChanges writes isSelected back to the same flag.
    pedal3Setting =   new ToggleChoicePanel("SYS:E3/C3 Type", 
      "Expression Pedal 3", "Control Pedal 3", SynthConfig.exp3Type);
    pedal4Setting =   new ToggleChoicePanel("SYS:E4/C5 Type", 
        "Expression Pedal 4", "Control Pedal 5", SynthConfig.exp4Type);
    pedal5Setting =   new ToggleChoicePanel("SYS:E5/C7 Type", 
        "Expression Pedal 5", "Control Pedal 7", SynthConfig.exp5Type);
    fetchButton = new JButton("Fetch Settings from the FC300");
    fetchButton.addActionListener(new FetchSettingsListener(this));
    midiLogCheck = new JCheckBox("Enable MIDI Logging", SynthConfig.midiLogging);
    
    
    
    contentPanel = new FormPanel();
    tabbedPane = new JTabbedPane();
    
    
    checkPanel = new FormPanel();
    viewPanel = new FormPanel();
    midiPanel = new FormPanel();
    miscPanel = new FormPanel();
    expCtlPanel = new FormPanel();
    
    tabbedPane.addTab("Check Preferences", checkPanel);
    tabbedPane.addTab("Default View Preferences", viewPanel);
    tabbedPane.addTab("MIDI Preferences", midiPanel);
    tabbedPane.addTab("Misc Preferences", miscPanel);
    tabbedPane.addTab("EXP/CTL Preferences", expCtlPanel);

    contentPanel.add(tabbedPane);
    tabbedPane.setOpaque(false);
    contentPanel.setOpaque(false);
    
    
    
    checkPanel.addRow("", duplicateCheck);
    checkPanel.addRow("", ignoreChecksumCheck);
    viewPanel.addRow("Default View", paneLayoutCombo);
    viewPanel.addLabeledRow(firstPaneLabel, firstPaneViewCombo);
    viewPanel.addLabeledRow(secondPaneLabel, secondPaneViewCombo);
    viewPanel.addRow("", toolBarCheck);
    viewPanel.addRow("", statusBarCheck);
    viewPanel.addRow("", backdropCheck);
    midiPanel.addRow("Input MIDI Port", inputPortCombo);
    midiPanel.addRow("Output MIDI Port", outputPortCombo);
    midiPanel.addRow("SYSEX Device Number", sysexNumberSpinner);
    midiPanel.addRow("Timeout Delay", timeoutSpinner);
    midiPanel.addRow("Transmit Buffer size", bufferSizeSpinner);
    midiPanel.addRow("Transmit Delay Between Buffers", bufferDelaySpinner);
    midiPanel.addRow("Transmit Delay Between Objects", objectDelaySpinner);
    midiPanel.addRow("", autoUpdateCheck);
    midiPanel.addRow("", testButton);
    startupDirChooser = new PatchDirectoryField(this, "fc.factory", "Select Startup Directory");
    startupDirChooser.setDirectory(SynthConfig.startupDirectory);
    miscPanel.addRow("Startup Directory", startupDirChooser);
    miscPanel.addRow("", loadLastFileCheck);
    miscPanel.addRow("", midiLogCheck);
    // With files open the toggles are built but not added, so applyChanges writes back their
    // unchanged starting values.
    if (openFiles) {
      expCtlPanel.addRow("", new JLabel("FC300 EXP/CTL settings can only be changed when no FC300 files are open."));
      expCtlPanel.addRow("", new JLabel("Please close all files first before changing these settings."));
    } else {
      expCtlPanel.addRow("", pedal3Setting);
      expCtlPanel.addRow("", pedal4Setting);
      expCtlPanel.addRow("", pedal5Setting);
      expCtlPanel.addRow("", fetchButton);
    }

    // Non-opaque controls let the background of the panel behind them show through.
    autoUpdateCheck.setOpaque(false);
    duplicateCheck.setOpaque(false);
    loadLastFileCheck.setOpaque(false);
    ignoreChecksumCheck.setOpaque(false);
    statusBarCheck.setOpaque(false);
    toolBarCheck.setOpaque(false);
    backdropCheck.setOpaque(false);
    startupDirChooser.setOpaque(false);
    midiLogCheck.setOpaque(false);
    pedal3Setting.setOpaque(false);
    pedal4Setting.setOpaque(false);
    pedal5Setting.setOpaque(false);
    fetchButton.setOpaque(false);
    
    setContentPane(contentPanel);
    setResizable(false);
    // The first pack gives the directory field a laid-out height. That height is reused to fix the
    // field at 200 pixels wide, and the second pack then lays out with that size.
    pack();
    startupDirChooser.setSize(800, (int)startupDirChooser.getSize().getHeight());
    startupDirChooser.setMinimumSize(new Dimension(200, (int)startupDirChooser.getSize().getHeight()));
    startupDirChooser.setMaximumSize(new Dimension(200, (int)startupDirChooser.getSize().getHeight()));
    startupDirChooser.setPreferredSize(new Dimension(200, (int)startupDirChooser.getSize().getHeight()));
    
    pack();
    Dimension parentSize = factory.getSize();
    Dimension dialogSize = getSize();
    setLocation(factory.getX() + (parentSize.width - dialogSize.width)/2, 
      factory.getY() + (parentSize.height - dialogSize.height)/2);
    // A parent narrower than the dialog gives a negative x, which is clamped to 0 so the left edge
    // stays on screen; for example, a 400-wide parent at x 50 and a 600-wide dialog give 50 + (400
    // - 600)/2 = -50, moved to 0.
    if (getX() < 0)
      setLocation(0, getY());
    MainFrame.enableHelpKey(getRootPane(),  "Options");
    // Context help IDs are set for four tabs; the EXP/CTL tab gets none.
    CSH.setHelpIDString(checkPanel, "CheckOptions");
    CSH.setHelpIDString(viewPanel, "DefaultViewOptions");
    CSH.setHelpIDString(midiPanel,  "MidiOptions");
    CSH.setHelpIDString(miscPanel, "MiscOptions");    
  }
  


  /**
   * Copies each control back to SynthConfig, pushes the MIDI settings to the interface and then
   * reloads the settings that depend on the pedal types.
   */
  @Override
  public final void applyChanges() {
    common.synth.SynthConfig.checkDuplicates = 
        duplicateCheck.isSelected();
    common.synth.SynthConfig.ignoreChecksumErrors = 
        ignoreChecksumCheck.isSelected();
    common.synth.SynthConfig.showToolBar =
        toolBarCheck.isSelected();
    common.synth.SynthConfig.showStatusBar =
        statusBarCheck.isSelected();
    common.synth.SynthConfig.startupDirectory =
        startupDirChooser.getDirectory();
    common.synth.SynthConfig.loadLastFile =
          loadLastFileCheck.isSelected();
    common.synth.SynthConfig.showBackdrop =
        backdropCheck.isSelected();
    // Index 0 means no split and also clears horizontalSplit, with secondPaneTreeView left as it
    // was. In the split layouts, index 1 is horizontal and index 2 vertical, and both pane views
    // are saved.
    if (paneLayoutCombo.getSelectedIndex() == 0) {
      common.synth.SynthConfig.noSplit = true;
      common.synth.SynthConfig.horizontalSplit = false;
      if (firstPaneViewCombo.getSelectedIndex() == 0)
        common.synth.SynthConfig.firstPaneTreeView = true;
      else
        common.synth.SynthConfig.firstPaneTreeView = false;
    } else {
      common.synth.SynthConfig.noSplit = false;
      if (paneLayoutCombo.getSelectedIndex() == 1)
        common.synth.SynthConfig.horizontalSplit= true;
      else
        common.synth.SynthConfig.horizontalSplit = false; 
          if (firstPaneViewCombo.getSelectedIndex() == 0)
        common.synth.SynthConfig.firstPaneTreeView = true;
      else
        common.synth.SynthConfig.firstPaneTreeView = false;
      if (secondPaneViewCombo.getSelectedIndex() == 0)
        common.synth.SynthConfig.secondPaneTreeView = true;
      else
        common.synth.SynthConfig.secondPaneTreeView = false;
    }
    common.synth.SynthConfig.autoUpdate = 
        autoUpdateCheck.isSelected();
    // Turns the 1 to 16 spinner value back into the zero-based number; for example, 16 becomes 15.
    common.synth.SynthConfig.sysexDeviceNumber = sysexNumberModel.getNumber().intValue() - 1;
    // An index of -1, as with an empty combo after a port query error, leaves the saved port name
    // unchanged.
    if (inputPortCombo.getSelectedIndex() != -1)
        common.synth.SynthConfig.inputPortName = 
      inputPortNames[inputPortCombo.getSelectedIndex()];
    if (outputPortCombo.getSelectedIndex() != -1)
      common.synth.SynthConfig.outputPortName = 
        outputPortNames[outputPortCombo.getSelectedIndex()];
    common.synth.SynthConfig.transmitBufferSize = bufferSizeModel.getNumber().intValue();
    common.synth.SynthConfig.bufferDelay = bufferDelayModel.getNumber().intValue();
    common.synth.SynthConfig.objectDelay = objectDelayModel.getNumber().intValue();
    common.synth.SynthConfig.timeoutDelay = timeoutModel.getNumber().intValue();
    common.synth.SynthConfig.midiLogging = midiLogCheck.isSelected();
    try {
      // The interface mode and both channels are not edited in this dialog; their current
      // SynthConfig values are passed on as they are.
      common.synth.SynthEvents.midiInterface.setInterfaceMode(common.synth.SynthConfig.midiInterfaceMode);
      common.synth.SynthEvents.midiInterface.setInputPort(common.synth.SynthConfig.inputPortName);
      common.synth.SynthEvents.midiInterface.setInputPort(common.synth.SynthConfig.inputPortName);
      common.synth.SynthEvents.midiInterface.setOutputPort(common.synth.SynthConfig.outputPortName);
      common.synth.SynthEvents.midiInterface.setDeviceNumber(common.synth.SynthConfig.sysexDeviceNumber);
      common.synth.SynthEvents.midiInterface.setOutputChannel(common.synth.SynthConfig.outputChannel);
      common.synth.SynthEvents.midiInterface.setInputChannel(common.synth.SynthConfig.inputChannel);
      common.synth.SynthEvents.midiInterface.setTimeoutDelay(common.synth.SynthConfig.timeoutDelay);
      common.synth.SynthEvents.midiInterface.setTransmitBufferSize(common.synth.SynthConfig.transmitBufferSize);
      common.synth.SynthEvents.midiInterface.setBufferDelay(common.synth.SynthConfig.bufferDelay);
      common.synth.SynthEvents.midiInterface.setObjectDelay(common.synth.SynthConfig.objectDelay);
    } catch (MidiUnavailableException e) {
      common.ErrorLog.logError("Application Error", e);
    }
    common.synth.SynthConfig.exp3Type =
        pedal3Setting.isSelected();
    common.synth.SynthConfig.exp4Type =
        pedal4Setting.isSelected();
    common.synth.SynthConfig.exp5Type =
        pedal5Setting.isSelected();
    // The patch frame layout follows the pedal types just applied.
    app.patch2.SysexTester.loadSettings();
   }
  
  /**
   * Indices follow the tab order: 0 Check, 1 Default View, 2 MIDI, 3 Misc, 4 EXP/CTL. JTabbedPane
   * throws IndexOutOfBoundsException for any other value except -1.
   */
  public final void selectTab(int panelNumber) {
    tabbedPane.setSelectedIndex(panelNumber);
  }

}
