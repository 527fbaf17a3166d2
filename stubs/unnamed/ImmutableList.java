// Stands in for Guava ImmutableList as its subclasses use it: a read-only list that copies itself into an array.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    /**
     * Writes from index 0 and returns the size, whereas Guava's copyInto takes an offset and
     * returns offset plus size.
     */
    public int copyInto(Object[] destination) {
        int size = size();
        for (int i = 0; i < size; i++) destination[i] = get(i);
        return size;
    }
}
