/*
 * Builds and shows a modal dialog that collects SysEx data arriving on the configured input port.
 * Showing it starts a MidiInputTask, which opens the port and routes messages to a SysexReceiver;
 * the receiver appends them to the shared message list and updates the status and patch labels.
 * The OK, Cancel and Escape handlers and the window-closed listener each clear the volatile
 * waiting flag, which lets the task close the port; only Cancel sets the cancelled flag. Once the
 * modal call returns, callers can read the collected messages and whether the import was
 * cancelled.
 */
package app.table;

import common.MainFrame;
import common.synth.SynthConfig;
import common.ui.BackdropPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class MidiImportDialog {
  
  
  
  
  /**
   * Set only by the Cancel button and read through isCancelled after the dialog closes.
   */
  boolean cancelled = false;
  /**
   * Raw Vector shared with the MIDI receiver thread, which appends a BaseSysex wrapper of each
   * SysEx message in arrival order.
   */
  Vector receivedMessages = new Vector();


  
  JLabel statusLabel;
  JLabel patchLabel;
  /**
   * Count of patch name messages seen so far; the receiver uses it to number the next patch label
   * and then increments it.
   */
  int patchCount;
  
  private JFrame owner = null;
  
  JDialog dialog;

  private MidiInputTask midiListener;
  
  /**
   * Volatile because the MIDI task polls it from its own thread every 50 ms; clearing it ends that
   * poll and closes the input device.
   */
  volatile boolean waiting = true;
  

  public final void showImportDialog(JFrame parent) {
    owner = parent;
    JButton okButton = new JButton("OK");
    okButton.addActionListener(new OkButtonListener(this));
    JButton cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(new CancelButtonListener(this));
    String message = "Waiting for FC300 MIDI data from \"" +
        SynthConfig.inputPortName + "\"";
    statusLabel = new JLabel("Status - Waiting for data");
    patchLabel = new JLabel("");
    JPanel centerPanel = new JPanel();
    centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
    centerPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    centerPanel.add(Box.createVerticalStrut(10));
    centerPanel.add(new JLabel(message));
    centerPanel.add(new JLabel(" "));
    centerPanel.add(statusLabel);
    centerPanel.add(patchLabel);
    centerPanel.add(Box.createVerticalStrut(10));
    centerPanel.add(Box.createVerticalGlue());
    
    JPanel bottomPanel = new JPanel();
    bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
    bottomPanel.add(Box.createHorizontalStrut(10));
    bottomPanel.add(okButton);
    bottomPanel.add(Box.createHorizontalStrut(10));
    bottomPanel.add(cancelButton);
    centerPanel.setOpaque(false);
    bottomPanel.setOpaque(false);
    
    // Modal, so the setVisible(true) call at the end blocks the caller until one of the close
    // paths hides and disposes the dialog.
    dialog = new JDialog(owner, "Import FC300 MIDI Data", true);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    // Closed from its title bar, the dialog ends the MIDI task as Escape does.
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(WindowEvent event) {
        waiting = false;
      }
    });
    BackdropPanel dialogPanel = new BackdropPanel();
    dialogPanel.setLayout(new BorderLayout(10,10));
    dialog.setContentPane(dialogPanel);
    dialog.getContentPane().add(centerPanel, BorderLayout.CENTER);
    dialog.getContentPane().add(bottomPanel, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setResizable(false);
    // Centres the dialog over the parent; for example, an 800x600 parent at (100,50) and a 300x150
    // dialog give 100 + 250 = 350 and 50 + 225 = 275.
    Dimension parentSize = owner.getSize();
    Dimension dialogSize = dialog.getSize();
    dialog.setLocation(owner.getX() + (parentSize.width - dialogSize.width)/2, 
        owner.getY() + (parentSize.height - dialogSize.height)/2);
    KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the dialog has focus.
    dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "ESCAPE");
    dialog.getRootPane().getActionMap().put("ESCAPE", new EscapeKeyAction(this));
    MainFrame.enableHelpKey(dialog.getRootPane(), "Midi Listener");
    // The task must start before the dialog is shown, because setVisible on a modal dialog does
    // not return until the dialog closes.
    midiListener = new MidiInputTask(this, parent);
    midiListener.start();

    dialog.setVisible(true);
  }
  
  

  
  /**
   * Returns the shared list itself rather than a copy.
   */
  public final Vector getReceivedMessages() {
    return receivedMessages;
  }
  
  public final boolean isCancelled() {
    return cancelled;
  }


}
