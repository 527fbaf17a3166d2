/*
 * Wraps a comparator and inverts its order by swapping the arguments. Reversing it again returns
 * the wrapped comparator itself rather than a second wrapper.
 */
package unnamed;

import java.io.Serializable;

public final class ReversedComparator extends AbstractComparator implements Serializable {
    public final AbstractComparator comparator;

    public ReversedComparator(AbstractComparator comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final AbstractComparator reverse() {
        return this.comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.comparator.compare(b, a);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReversedComparator) {
            // Two reversals are equal exactly when their wrapped comparators are equal.
            return this.comparator.equals(((ReversedComparator) object).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The negated hash differs from the wrapped comparator's own hash except when that hash is
        // 0 or Integer.MIN_VALUE.
        return -this.comparator.hashCode();
    }

    public final String toString() {
        return this.comparator.toString() + ".reverse()";
    }
}
