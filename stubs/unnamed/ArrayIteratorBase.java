// Stands in for a library iterator over an array; subclasses step index and read array.
package unnamed;

import java.util.Iterator;

public abstract class ArrayIteratorBase implements Iterator {
    public Object[] array = new Object[0];
    public int index;

    public boolean hasNext() { return index < array.length; }
}
