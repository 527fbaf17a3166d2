package unnamed;

import java.util.Iterator;
import kotlin.ranges.LongProgressionIterator;

// Stands in for kotlin.ranges.LongProgressionIterator with step 1 (obfuscated): it hands on to
// the real one.
public final class c24 implements Iterator<Long>, kotlin.jvm.internal.markers.KMappedMarker {
    private final LongProgressionIterator delegate;

    public c24(long first, long last) {
        delegate = new LongProgressionIterator(first, last, 1L);
    }

    @Override
    public boolean hasNext() { return delegate.hasNext(); }

    @Override
    public Long next() { return delegate.next(); }
}
