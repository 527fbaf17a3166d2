/*
 * Shared empty node: indexing any position returns the same instance, and iteration yields no
 * elements.
 */
package unnamed;

import kotlin.collections.EmptyIterator;
import java.util.Iterator;

public final class EmptyIterable implements Indexable, Traversable {
    public static final EmptyIterable instance = new EmptyIterable();

    @Override
    public final Indexable get(int index) {
        return EmptyIterable.instance;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
