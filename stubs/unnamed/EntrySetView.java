// Stands in for the androidx.collection ArrayMap view of its entries; reads and removes through the map.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySetView extends AbstractSet {
    public final ArrayMapImpl map;

    /**
     * kind is ignored: every view iterates with map.iterator(2), whatever kind it was built with.
     */
    public EntrySetView(ArrayMapImpl map, byte kind) { this.map = map; }

    @Override public Iterator iterator() { return map.iterator(2); }
    @Override public int size() { return map.count; }
}
