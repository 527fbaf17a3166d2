// Stands in for Guava singleton iterator: yields one element once.
package unnamed;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends ReadOnlyIterator {
    public final Object element;
    public boolean done;

    public SingleItemIterator(Object element) {
        super((byte) 0);
        this.element = element;
    }

    public boolean hasNext() { return !done; }

    public Object next() {
        if (done) throw new NoSuchElementException();
        done = true;
        return element;
    }
}
