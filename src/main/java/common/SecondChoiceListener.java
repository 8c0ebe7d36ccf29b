package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The second choice of a ToggleChoicePanel was picked.
 */
final class SecondChoiceListener implements ActionListener {
  private ToggleChoicePanel panel;

  SecondChoiceListener(ToggleChoicePanel panel) {
    this.panel = panel;
  }

  public final void actionPerformed(ActionEvent ae) {
    panel.selected = false;
  }
}
