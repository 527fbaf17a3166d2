/*
 * Builds a fixed, read-only-by-convention map from FactorKind to a float weight once, when the
 * class is initialised.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultFactors {
    public static final Map<FactorKind, Float> factors;

    static {
        // Nine entries: FIRST maps to 0.01, THIRD and FOURTH to 0.4, and the other six kinds to
        // 1.0; only those nine kinds get a value.
        ValuePair[] pairs = new ValuePair[9];
        FactorKind firstKey = FactorKind.SECOND;
        Float full = Float.valueOf(1.0f);
        pairs[0] = new ValuePair(firstKey, full);
        pairs[1] = new ValuePair(FactorKind.EIGHTH, full);
        pairs[2] = new ValuePair(FactorKind.SEVENTH, full);
        pairs[3] = new ValuePair(FactorKind.FIRST, Float.valueOf(0.01f));
        pairs[4] = new ValuePair(FactorKind.NINTH, full);
        pairs[5] = new ValuePair(FactorKind.FIFTH, full);
        pairs[6] = new ValuePair(FactorKind.SIXTH, full);
        Float reduced = Float.valueOf(0.4f);
        pairs[7] = new ValuePair(FactorKind.THIRD, reduced);
        pairs[8] = new ValuePair(FactorKind.FOURTH, reduced);
        factors = MapFactory.of(pairs);
    }
}
