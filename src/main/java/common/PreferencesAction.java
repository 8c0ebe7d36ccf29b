/*
 * Shows the preferences dialog, then updates the menu bar items and saves the settings.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import valsaTra.Fc300Factory;

/**
 * Preferences action: shows the preferences dialog.
 */
final class PreferencesAction implements ActionListener {
  private MainFrame owner;

  PreferencesAction(MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent ae) {
    // The owner must also be an Fc300Factory, or this cast fails.
    new app.table.PreferencesDialog((Fc300Factory) owner, owner.hasOpenFiles()).setVisible(true);
    ((MainMenuBar) owner.getJMenuBar()).updateBarItems();
    owner.saveSettings();
  }
}
