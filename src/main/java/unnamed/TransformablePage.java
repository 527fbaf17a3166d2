/*
 * Immutable page of data tied to one original page offset, kept both as a one-element array and as
 * a hint, with value-based equals, hashCode and toString.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TransformablePage {
    public final int[] originalPageOffsets;
    public final List data;
    public final int hintOriginalPageOffset;

    public TransformablePage(int originalPageOffset, List data) {
        // data must be non-null, since getClass throws NullPointerException here; an offset of 3
        // gives originalPageOffsets [3] and hintOriginalPageOffset 3.
        data.getClass();
        int[] targetRef = new int[]{originalPageOffset};
        this.originalPageOffsets = targetRef;
        this.data = data;
        this.hintOriginalPageOffset = originalPageOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The argument's class must be exactly TransformablePage; offsets compare by array
            // content, data through EqualityUtils and the hint by value.
            if (other == null || !TransformablePage.class.equals(other.getClass())) {
                return false;
            }
            TransformablePage page = (TransformablePage) other;
            if (!Arrays.equals(this.originalPageOffsets, page.originalPageOffsets)
                    || !EqualityUtils.areEqual(this.data, page.data)
                    || this.hintOriginalPageOffset != page.hintOriginalPageOffset) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For offsets [3], Arrays.hashCode gives 34, so 1054 enters mixHash with the data, then
        // the hint is added and the sum multiplied by 31.
        return (ExceptionFactory.mixHash(Arrays.hashCode(this.originalPageOffsets) * 31, 31, this.data)
                + this.hintOriginalPageOffset) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransformablePage(originalPageOffsets=");
        sb.append(Arrays.toString(this.originalPageOffsets));
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", hintOriginalPageOffset=");
        return ExceptionFactory.appendTail(sb, this.hintOriginalPageOffset, ", hintOriginalIndices=null)");
    }
}
