/*
 * Reads the chosen ports, device number and timeout from the preferences dialog and asks
 * SysexTester to query the device. On success it copies SysexTester's three flags into the three
 * pedal type toggles.
 */
package app.table;

import app.patch2.SysexTester;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FetchSettingsListener implements ActionListener {
  
  
  
  private PreferencesDialog dialog;
  
  
  FetchSettingsListener(PreferencesDialog dialog) {
    this.dialog = dialog;
  }

  
  
  @Override
  public final void actionPerformed(ActionEvent event) {
    String inPort = dialog.inputPortNames[dialog.inputPortCombo.getSelectedIndex()];
    String outPort = dialog.outputPortNames[dialog.outputPortCombo.getSelectedIndex()];
    // The spinner shows 1 to 16 while the device number is zero-based, so a spinner value of 1 is
    // passed as 0.
    int deviceNumber = dialog.sysexNumberModel.getNumber().intValue() - 1;
    int timeout = dialog.timeoutModel.getNumber().intValue();
    boolean success;
    success = SysexTester.testConnection(dialog, outPort, inPort, deviceNumber, timeout);
    if (success) {
      dialog.pedal3Setting.setSelected(SysexTester.flagA);
      dialog.pedal4Setting.setSelected(SysexTester.flagB);
      dialog.pedal5Setting.setSelected(SysexTester.flagC);
    }
  }
}
