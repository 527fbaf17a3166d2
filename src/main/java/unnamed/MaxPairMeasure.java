/*
 * Combines two EdgeInsets into one whose every side is the larger of the two values for the same
 * density and layout direction. It compares by both components in order and prints them side by
 * side in parentheses.
 */
package unnamed;

public final class MaxPairMeasure implements EdgeInsets {
    public final EdgeInsets first;
    public final EdgeInsets second;

    public MaxPairMeasure(EdgeInsets first, EdgeInsets second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getTop(Density density) {
        // For example, tops of 4 and 8 pixels give 8; each call asks both insets again instead of
        // caching.
        return Math.max(first.getTop(density), second.getTop(density));
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return Math.max(first.getLeft(density, layoutDirection), second.getLeft(density, layoutDirection));
    }

    @Override
    public final int getBottom(Density density) {
        return Math.max(first.getBottom(density), second.getBottom(density));
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return Math.max(first.getRight(density, layoutDirection), second.getRight(density, layoutDirection));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxPairMeasure)) {
            return false;
        }
        MaxPairMeasure that = (MaxPairMeasure) other;
        // Order matters: a pair built from (a, b) is not equal to one built from (b, a) unless a
        // equals b.
        return EqualityUtils.areEqual(that.first, first) && EqualityUtils.areEqual(that.second, second);
    }

    @Override
    public final int hashCode() {
        // For component hashes 1 and 2 this gives 1 + 31 * 2 = 63.
        return first.hashCode() + 31 * second.hashCode();
    }

    @Override
    public final String toString() {
        return "(" + first + "" + second + ")";
    }
}
