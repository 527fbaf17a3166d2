// Stand-in for kotlinx.serialization's MapEntry (the Map.Entry that MapEntrySerializer builds).
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class SimpleMapEntry implements Map.Entry {
    public final Object key;
    public final Object value;

    public SimpleMapEntry(Object key, Object value) { this.key = key; this.value = value; }

    public Object getKey() { return key; }

    public Object getValue() { return value; }

    public Object setValue(Object v) { throw new UnsupportedOperationException(); }

    /**
     * Matches any Map.Entry with equal key and value, unlike kotlinx's MapEntry, a data class that
     * equals only another MapEntry.
     */
    public boolean equals(Object o) {
        return o instanceof Map.Entry && Objects.equals(key, ((Map.Entry) o).getKey()) && Objects.equals(value, ((Map.Entry) o).getValue());
    }

    public int hashCode() { return Objects.hashCode(key) ^ Objects.hashCode(value); }

    public String toString() { return key + "=" + value; }
}
