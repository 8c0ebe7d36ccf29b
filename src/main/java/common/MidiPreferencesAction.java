/*
 * Opens the preferences dialog at a chosen tab, telling it whether files are open, and then saves
 * the settings.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.table.PreferencesDialog;
import valsaTra.Fc300Factory;

/**
 * MIDI preferences action: shows the preferences dialog at its MIDI tab.
 */
final class MidiPreferencesAction implements ActionListener {
  private MainFrame owner;

  MidiPreferencesAction(MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent ae) {
    PreferencesDialog dialog = new PreferencesDialog((Fc300Factory) owner, owner.hasOpenFiles());
    dialog.selectTab(2);
    dialog.setVisible(true);
    // Runs once setVisible returns, so the settings are stored after the dialog has been shown.
    owner.saveSettings();
  }
}
