// Stands in for a Kotlin read-only iterator base (kotlin.jvm.internal.markers.KMappedMarker): remove is unsupported.
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyIterator implements Iterator, KMappedMarker {
    public ReadOnlyIterator(byte kind) {}

    @Override
    public void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
