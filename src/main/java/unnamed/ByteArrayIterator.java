/*
 * Walks an IndexedBytes source one byte at a time, from position zero up to the size read once
 * when the iterator is built.
 */
package unnamed;

import kotlin.collections.ByteIterator;

public final class ByteArrayIterator extends ByteIterator {

    public int index;
    public final int end;
    public final IndexedBytes source;

    public ByteArrayIterator(IndexedBytes byteSource) {
        super();
        this.source = byteSource;
        this.index = 0;
        this.end = byteSource.size();
    }

    @Override
    public final byte nextByte() {
        int current = this.index;
        // The end is fixed at construction, so bytes added to the source later are never visited.
        if (current < this.end) {
            this.index = current + 1;
            return this.source.get(current);
        }

        ValidationUtils.fail();
        return 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }
}
