// Stands in for the R8-merged Kotlin index iterators (kotlin.jvm.internal.ArrayIterator and the like) over a list or array.
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public final class IndexedIterator extends ReadOnlyIterator {
    public final List items;
    public final byte kind;
    public int index;

    public IndexedIterator(Object items, byte kind) {
        super(kind);
        this.items = items instanceof Object[] ? Arrays.asList((Object[]) items) : (List) items;
        this.kind = kind;
    }

    @Override public boolean hasNext() { return index < items.size(); }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return items.get(index++);
    }
}
