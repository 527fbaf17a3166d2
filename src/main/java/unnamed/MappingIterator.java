/*
 * Read-only iterator over a source collection. It applies the source's mapping to each element
 * only when next is called, so the mapping runs once per element returned, and remove always
 * throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, RangeIterable {
    public final MappingSource mappingSource;
    public final Iterator sourceIterator;

    public MappingIterator(MappingSource mappingSource) {
        this.mappingSource = mappingSource;
        this.sourceIterator = mappingSource.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.mappingSource.mapping.invoke(this.sourceIterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
