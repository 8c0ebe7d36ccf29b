package common;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Goto: asks for the kind of object, as the view offers them, and its number. Each kind is a
 * ColumnDef: its height is the mode, and the numbers run from its width to its depth.
 */
public final class OptionsDialog extends ModalDialog {

	private final JComboBox modeCombo = new JComboBox();

	private final SpinnerNumberModel levelModel = new SpinnerNumberModel(1, 1, 1, 1);

	public OptionsDialog(MainFrame owner, Rectangle location, Refreshable view, int mode, int level) {
		super(owner, "Goto");
		view.populateCombo(modeCombo);
		for (int index = 0; index < modeCombo.getItemCount(); index++) {
			if (((ColumnDef) modeCombo.getItemAt(index)).getHeight() == mode) {
				modeCombo.setSelectedIndex(index);
			}
		}
		setRange(level);
		modeCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				setRange(getLevel());
			}
		});
		FormPanel panel = new FormPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.addRow("Go to", modeCombo);
		panel.addRow("Number", new JSpinner(levelModel));
		setContentPane(panel);
		pack();
		setLocation(location.x + (location.width - getWidth()) / 2, location.y + (location.height - getHeight()) / 2);
	}

	/**
	 * Offers the numbers of the chosen kind, the one given or the nearest.
	 */
	private void setRange(int level) {
		ColumnDef kind = (ColumnDef) modeCombo.getSelectedItem();
		if (kind != null) {
			levelModel.setMinimum(kind.getWidth());
			levelModel.setMaximum(kind.getDepth());
			levelModel.setValue(Math.max(kind.getWidth(), Math.min(kind.getDepth(), level)));
		}
	}

	public int getMode() {
		ColumnDef kind = (ColumnDef) modeCombo.getSelectedItem();
		return kind == null ? 0 : kind.getHeight();
	}

	public int getLevel() {
		return levelModel.getNumber().intValue();
	}
}
