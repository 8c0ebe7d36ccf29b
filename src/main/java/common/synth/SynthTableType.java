package common.synth;

import java.beans.Encoder;
import java.beans.Expression;

/**
 * What a synth table lists.
 */
public enum SynthTableType {
	PATCH_TABLE;

	/**
	 * Writes a table type to a work space file as the enum constant it is.
	 */
	public static class PersistenceDelegate extends java.beans.PersistenceDelegate {

		@Override
		protected Expression instantiate(Object oldInstance, Encoder out) {
			SynthTableType type = (SynthTableType) oldInstance;
			return new Expression(type, SynthTableType.class, "valueOf", new Object[] { type.name() });
		}

		@Override
		protected boolean mutatesTo(Object oldInstance, Object newInstance) {
			return oldInstance == newInstance;
		}
	}
}
