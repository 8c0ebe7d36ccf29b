/*
 * Runs a connection test with the ports, zero-based device number and timeout currently chosen in
 * the preferences dialog, before they are applied. It calls the testConnection overload that takes
 * an extra true argument and ignores the result.
 */
package app.table;

import app.patch2.SysexTester;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TestMidiListener implements ActionListener {
  

  
  
  private PreferencesDialog dialog;

  

  TestMidiListener(PreferencesDialog dialog) {
    this.dialog = dialog;
  }

  
  @Override
  public final void actionPerformed(ActionEvent event) {
    String inPort = dialog.inputPortNames[dialog.inputPortCombo.getSelectedIndex()];
    String outPort = dialog.outputPortNames[dialog.outputPortCombo.getSelectedIndex()];
    int deviceNumber = dialog.sysexNumberModel.getNumber().intValue() - 1;
    int timeout = dialog.timeoutModel.getNumber().intValue();
    SysexTester.testConnection(dialog, outPort, inPort, deviceNumber, timeout, true);
  }

}
