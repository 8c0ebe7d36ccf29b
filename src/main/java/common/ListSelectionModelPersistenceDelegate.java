/*
 * Encodes a list selection model for XMLEncoder as one setSelectionMode statement followed by one
 * addSelectionInterval statement for each run of adjacent selected indices, so replaying the
 * statements rebuilds the same selection.
 */
package common;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Statement;

import javax.swing.DefaultListSelectionModel;

/**
 * Writes a list selection model for XMLEncoder as its selection mode and selected intervals.
 */
final class ListSelectionModelPersistenceDelegate extends DefaultPersistenceDelegate {

	@Override
	protected void initialize(Class type, Object oldInstance, Object newInstance, Encoder out) {
		DefaultListSelectionModel model = (DefaultListSelectionModel) oldInstance;
		out.writeStatement(new Statement(oldInstance, "setSelectionMode",
			new Object[] { Integer.valueOf(model.getSelectionMode()) }));
		// An empty selection has a minimum index of −1, so the loop never runs and only the mode
		// is written.
		for (int i = model.getMinSelectionIndex(); i >= 0 && i <= model.getMaxSelectionIndex(); i++) {
			if (model.isSelectedIndex(i)) {
				int end = i;
				// Extends the run while the next index is selected. For example, indices 2, 3, 4
				// and 7 give the intervals (2, 4) and (7, 7).
				while (end < model.getMaxSelectionIndex() && model.isSelectedIndex(end + 1)) {
					end++;
				}
				out.writeStatement(new Statement(oldInstance, "addSelectionInterval",
					new Object[] { Integer.valueOf(i), Integer.valueOf(end) }));
				// Jumps to the end of the run so that the loop's increment resumes after it.
				i = end;
			}
		}
	}
}
