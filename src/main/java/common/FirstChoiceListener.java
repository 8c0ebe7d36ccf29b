package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The first choice of a ToggleChoicePanel was picked.
 */
final class FirstChoiceListener implements ActionListener {
  private ToggleChoicePanel panel;

  FirstChoiceListener(ToggleChoicePanel panel) {
    this.panel = panel;
  }

  public final void actionPerformed(ActionEvent ae) {
    panel.selected = true;
  }
}
