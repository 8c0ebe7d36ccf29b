/*
 * Orders control pedal messages by ascending pedal index, for use when sorting a pedal collection.
 */
package app.patch.pedal;

import java.util.Comparator;

/**
 * Comparator for sorting control pedal messages by pedal index
 */
public final class ControlPedalComparator implements Comparator {
    @Override
    public final boolean equals(Object o) {
        // Holds no state, so any two instances are treated as equal.
        if (o instanceof ControlPedalComparator)
            return true;
        else
            return false;
    }

    @Override
    public final int compare(Object a, Object b) {
        ControlPedalMessage pedalA = (ControlPedalMessage)a;
        ControlPedalMessage pedalB = (ControlPedalMessage)b;
        int resultA = pedalA.getPedalIndex();
        int resultB = pedalB.getPedalIndex();
        // For indexes in 0 to 7 the difference cannot overflow. Indexes 2 and 5 give -3, so index
        // 2 sorts first.
        return (resultA - resultB);
    }
}
