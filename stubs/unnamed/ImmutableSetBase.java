// Stands in for Guava ImmutableSet.CachingAsList: a read-only set that caches its list view in listCache.
package unnamed;

import java.util.AbstractSet;

public abstract class ImmutableSetBase extends AbstractSet {
    public ImmutableList listCache;

    public ImmutableSetBase(byte kind) {}

    public abstract int copyInto(Object[] array);
}
