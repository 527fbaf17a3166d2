/*
 * Closed range of longs from X to Y that iterates in steps of 1 and is empty when X exceeds Y. The
 * constructor adjusts the end only when start is below end. Equality and hashing treat all empty
 * ranges as one value. Otherwise both bounds must match. Iteration is handed to c24 with the two
 * bounds.
 */
package unnamed;

import java.util.Iterator;

public final class d24 implements xx0, Iterable, hk3 {
    public final long X;
    public final long Y;

    public d24(long start, long end) {
        X = start;
        if (start < end) {
            // Aligns the last element to a step of 1.
            long endMod = end % 1L;
            // A negative remainder is shifted up by the step, so the result always lies in 0 up to
            // but excluding the step.
            long endRem = endMod < 0L ? endMod + 1L : endMod;
            long startMod = start % 1L;
            long diff = (endRem - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
            // Trace for start 3 and end 7: each remainder modulo 1 is 0, so diff is 0 and the end
            // stays 7.
            end -= diff < 0L ? diff + 1L : diff;
        }
        Y = end;
    }

    @Override
    public final Comparable a() {
        return X;
    }

    @Override
    public final Comparable b() {
        return Y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof d24) {
            // Two empty ranges are equal whatever their bounds, so 5..1 equals 9..0.
            if (!isEmpty() || !((d24) obj).isEmpty()) {
                d24 other = (d24) obj;
                if (X != other.X || Y != other.Y) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // A single fixed hash for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        return (Long.hashCode(X) * 31) + Long.hashCode(Y);
    }

    public final boolean isEmpty() {
        // X equal to Y is a one-element range, not an empty one.
        return X > Y;
    }

    @Override
    public final Iterator iterator() {
        return new c24(X, Y);
    }

    @Override
    public final String toString() {
        // The raw bounds are printed even for an empty range, giving for example "5..1".
        return X + ".." + Y;
    }
}
