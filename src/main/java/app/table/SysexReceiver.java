/*
 * MIDI receiver for the import dialog that stores every incoming SysEx message and keeps the
 * dialog's labels current. Each SysEx message is wrapped, appended to the shared list and counted
 * in the status label. Patch name messages also show a numbered name and advance the patch count.
 * Other message types are ignored.
 */
package app.table;

import app.patch2.BaseSysex;
import app.patch2.PatchNameMessage;
import app.patch2.SysexTester;
import common.ErrorLog;
import common.synth.SynthConfig;

import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;

final class SysexReceiver implements Receiver {
  
  
  private MidiImportDialog dialog;

  
  SysexReceiver(MidiImportDialog dialog) {
    this.dialog = dialog;
  }

  
  @Override
  public final void close() {
  }

  @Override
  public final void send(
      javax.sound.midi.MidiMessage message, long timeStamp) {
    if (message instanceof javax.sound.midi.SysexMessage) {
      BaseSysex sysex = new BaseSysex((SysexMessage)message);
      dialog.receivedMessages.add(sysex);
      // Only the patch name address gets extra handling; messages at other addresses are just
      // stored and counted.
      switch (sysex.getAddress()) {
      case PATCH_NAME:
        PatchNameMessage patchNameSysex = new PatchNameMessage(sysex);
        String tempName = patchNameSysex.getName().trim();
        // A name that is empty after trimming is shown as <NO NAME>.
        if (tempName.isBlank())
          tempName = "<NO NAME>";
        // Patches 1-99 are shown as P.01 to P.99, the last one as P.00
        StringBuffer nameBuffer = new StringBuffer(50);
        // For example, a count of 4 gives P.05, 8 gives P.09, 9 gives P.10, and 99 or more gives
        // P.00.
        if (dialog.patchCount < 99) {
          nameBuffer.append("P.");
          if (dialog.patchCount < 9) {
            nameBuffer.append("0");
          }
          nameBuffer.append(dialog.patchCount + 1);
        } else {
          nameBuffer.append("P.00");
        }
        String patchName = nameBuffer.toString() + " - " + tempName;
        dialog.patchLabel.setText(patchName);
        if (SynthConfig.midiLogging)
           ErrorLog.log("  Received " + patchName + " from FC300 Memory");
        ++dialog.patchCount;
        break;
      }
      if (SynthConfig.midiLogging)
        SysexTester.logMessage("    Received Message ", message);
      // The total counts every stored SysEx message, not only patch names.
      dialog.statusLabel.setText("Status - Received " + dialog.receivedMessages.size() +
              " SYSEX messages");
    }
  }




}
