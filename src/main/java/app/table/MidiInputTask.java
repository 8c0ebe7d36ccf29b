/*
 * Background task that connects the configured MIDI input port to a SysexReceiver for the import
 * dialog and keeps the port open while the dialog waits. It finds the device by name, opens it and
 * attaches the receiver to one of its transmitters. It then polls the dialog's waiting flag every
 * 50 ms and closes the device once the flag is cleared.
 */
package app.table;

import common.BackgroundTask;
import common.ErrorLog;
import common.synth.SynthConfig;

import java.awt.Component;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Transmitter;

final class MidiInputTask extends BackgroundTask {
  
  private MidiImportDialog dialog;
  

  MidiInputTask(MidiImportDialog dialog, Component parent) {
    super(parent);
    this.dialog = dialog;
  }


  @Override
  public final void execute() {
    MidiDevice inputDevice = null;
    try {
      String portName = SynthConfig.inputPortName;
      MidiDevice.Info[] deviceInfo = MidiSystem.getMidiDeviceInfo();
      MidiDevice midiDev = null;
      for (MidiDevice.Info info : deviceInfo) {
        MidiDevice device = MidiSystem.getMidiDevice(info);        
        // Only devices that can transmit supply input; getMaxTransmitters returns -1 for
        // unlimited, so any non-zero value counts, and the first device whose name equals the
        // configured port wins.
        if (device.getMaxTransmitters() != 0) {
          String deviceName = device.getDeviceInfo().getName();
          if (deviceName.equals(portName)) {
            midiDev = device;
            break;
          }
        }
      }
      inputDevice = midiDev;
      // If no device matches, nothing is opened and the task still waits for the dialog to close,
      // so no messages arrive.
      if (inputDevice != null)
        inputDevice.open();
    } catch (MidiUnavailableException e) {
      ErrorLog.logError("Application Error", e);
    }
    SysexReceiver receiver =  new SysexReceiver(dialog);
    try {
      if (inputDevice != null) {
      Transmitter t = inputDevice.getTransmitter();
      t.setReceiver(receiver);
      }
    } catch (MidiUnavailableException mue) {
      ErrorLog.logError("Application Error", mue);
      inputDevice.close();
    }
    // Keep the input device open until the dialog is closed
    while (dialog.waiting) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException ie) {
        ErrorLog.logError("Application Error", ie);
      }
    }
    if (inputDevice != null)
    inputDevice.close();
  }
  
  /**
   * Empty because all cleanup, including closing the device, happens at the end of execute.
   */
  @Override
  public final void finish() {
  }

}
