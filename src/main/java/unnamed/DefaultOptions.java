/*
 * Provides a shared singleton OptionSet. Equality holds by identity, and otherwise depends on
 * Checks.isEqual calls that all receive null. The hash comes from a constant array, so every
 * instance gets the same hash.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultOptions implements OptionSet {

    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        return Checks.isEqual(null, null) && Checks.isEqual(null, null) && Checks.isEqual(null, null) && Checks.isEqual(null, null) && Checks.isEqual(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        // The array is fixed, so the result never varies between instances or calls.
        return Arrays.hashCode(new Object[]{bool, bool, null, bool, bool, null, null, null, null});
    }
}
