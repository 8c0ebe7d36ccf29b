/*
 * Shows the tip-of-the-day display through the main frame, which is passed in as the argument.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tip of the day action
 */
final class TipOfTheDayAction implements ActionListener {
  private MainFrame owner;

  TipOfTheDayAction(MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent ae) {
    owner.showTipOfTheDay(owner);
  }
}
