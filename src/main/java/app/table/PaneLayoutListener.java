/*
 * Keeps the default-view labels and second pane combo of the preferences dialog in step with the
 * chosen layout: no split hides the second combo, while the horizontal and vertical splits show it
 * and name the panes left/right or top/bottom.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PaneLayoutListener implements ActionListener {
  
  private PreferencesDialog dialog;
  
  PaneLayoutListener(PreferencesDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // Indices follow the combo order No Split, Horizontal Split, Vertical Split; -1 or any other
    // value changes nothing.
    switch (dialog.paneLayoutCombo.getSelectedIndex()) {
    case 0:
      dialog.secondPaneViewCombo.setVisible(false); 
      dialog.firstPaneLabel.setText("Pane");
      dialog.secondPaneLabel.setText("");
      break;
    case 1:
      dialog.secondPaneViewCombo.setVisible(true);
      dialog.firstPaneLabel.setText("Left Pane");
      dialog.secondPaneLabel.setText("Right Pane");
      break;
    case 2:
      dialog.secondPaneViewCombo.setVisible(true);
      dialog.firstPaneLabel.setText("Top Pane");
      dialog.secondPaneLabel.setText("Bottom Pane");
      break;
    }
  }

}
