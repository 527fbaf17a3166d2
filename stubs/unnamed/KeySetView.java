// Stands in for the androidx.collection ArrayMap view of its keys; reads and removes through the map.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class KeySetView extends AbstractSet {
    public final ArrayMapImpl map;

    public KeySetView(ArrayMapImpl map) { this.map = map; }

    @Override public Iterator iterator() { return map.iterator(0); }
    @Override public int size() { return map.count; }
}
