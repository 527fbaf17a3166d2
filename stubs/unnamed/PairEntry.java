// Stands in for a library key/value entry read from a pair of array slots.
package unnamed;

import java.util.Map;

public final class PairEntry implements Map.Entry {
    public final PairSource source;
    public final Object key;
    public final Object value;

    public PairEntry(PairSource source, Object key, Object value) {
        this.source = source;
        this.key = key;
        this.value = value;
    }

    public Object getKey() { return key; }
    public Object getValue() { return value; }
    public Object setValue(Object v) { throw new UnsupportedOperationException(); }
}
