package common;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * <B>Description:</B> This class creates a panel with border on it that
 * includes two radio buttons that are selected based upon a boolean value. If
 * true, then the first radiobutton will be selected.
 */
public final class ToggleChoicePanel extends JPanel {
  /**
   * isSelected reports this field rather than the buttons, so it must stay in step with them.
   */
  boolean selected;

  private ButtonGroup group;

  private JRadioButton firstButton;

  private JRadioButton secondButton;

  /**
   * Constructor
   */
  public ToggleChoicePanel(String title, String caption1, String caption2,
      boolean selected) {
    super();

    this.selected = selected;

    firstButton = new JRadioButton(caption1, selected);
    secondButton = new JRadioButton(caption2, !selected);

    firstButton.addActionListener(new FirstChoiceListener(this));

    secondButton.addActionListener(new SecondChoiceListener(this));

    // Non-opaque buttons let the panel background show through.
    firstButton.setOpaque(false);
    secondButton.setOpaque(false);

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    setBorder(BorderFactory.createTitledBorder(BorderFactory
        .createEtchedBorder(), title));

    add(Box.createHorizontalStrut(5));

    add(firstButton);
    add(secondButton);

    // The group allows only one of the two buttons to be selected at a time.
    group = new ButtonGroup();

    group.add(firstButton);
    group.add(secondButton);
  }

  public final boolean isSelected() {
    return selected;
  }

  public final void setSelected(boolean selected) {
    // Within the group only the call that passes true changes anything; it selects that button and
    // clears the other.
    this.selected = selected;
    firstButton.setSelected(selected);
    secondButton.setSelected(!selected);
  }
}
