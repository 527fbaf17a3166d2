// Stands in for the shared empty iterator of a library collection.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
    public static final EmptyIterator instance = new EmptyIterator();

    public boolean hasNext() { return false; }
    public Object next() { throw new NoSuchElementException(); }
}
