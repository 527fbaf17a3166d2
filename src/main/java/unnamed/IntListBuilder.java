/*
 * Collects ints in a growable array and builds an IntList from the first size entries.
 */
package unnamed;

import java.util.Arrays;

public final class IntListBuilder extends ListBuilder {
    public int[] buffer;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        if (this.buffer.length < i) {
            // Grow to at least double the current length.
            int length = this.buffer.length * 2;
            // For example, length 4 with request 5 grows to 8, while request 20 grows to 20.
            if (i < length) {
                i = length;
            }
            this.buffer = Arrays.copyOf(this.buffer, i);
        }
    }

    @Override
    public final Object build() {
        int[] iArrCopyOf = Arrays.copyOf(this.buffer, this.size);
        return new IntList(iArrCopyOf);
    }
}
