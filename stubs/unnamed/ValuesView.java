// Stands in for the androidx.collection ArrayMap view of its values; reads and removes through the map.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class ValuesView extends AbstractCollection {
    public final ArrayMapImpl map;

    public ValuesView(ArrayMapImpl map) { this.map = map; }

    @Override public Iterator iterator() { return map.iterator(1); }
    @Override public int size() { return map.count; }
}
