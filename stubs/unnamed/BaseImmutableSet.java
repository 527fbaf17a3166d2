// Stands in for Guava ImmutableSet: a read-only set that copies itself into an array and builds its list view.
package unnamed;

import java.util.AbstractSet;

public abstract class BaseImmutableSet extends AbstractSet {
    public BaseImmutableSet(byte kind) {}

    public abstract int copyInto(Object[] dst);

    public abstract ReadOnlyIterator readOnlyIterator();

    public abstract BaseImmutableList createList();
}
