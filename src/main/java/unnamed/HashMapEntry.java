/*
 * A live view of one slot in a MapBuilder's parallel key and value arrays, picked by index. It
 * records the map's modCount when created, and every read or write first compares against it, so
 * an entry used after the map changes throws ConcurrentModificationException. setValue writes
 * straight into the map's values array and creates that array on first write.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class HashMapEntry implements Map.Entry, MutableEntry {

    public final MapBuilder map;

    public final int index;

    /**
     * Never refreshed, so once modCount moves the entry stays unusable for good.
     */
    public final int expectedModCount;

    public HashMapEntry(MapBuilder map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkModCount() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) o;
            // Compares with any Map.Entry by key and value; reading this entry's own key may throw
            // if the map has changed.
            return EqualityUtils.areEqual(that.getKey(), this.getKey()) && EqualityUtils.areEqual(that.getValue(), this.getValue());
        } else return false;
    }

    @Override
    public final Object getKey() {
        this.checkModCount();
        return this.map.keys[this.index];
    }

    @Override
    public final Object getValue() {
        this.checkModCount();
        Object[] values = this.map.values;
        KotlinUtils.requireNonNull(values);
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = this.getKey();
        int i = key != null ? key.hashCode() : 0;
        Object value = this.getValue();
        // XOR of the key and value hashes, with null counted as 0, as the Map.Entry contract
        // specifies.
        return i ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object newValue) {
        this.checkModCount();
        this.map.checkWritable();
        Object[] values = this.map.values;
        // The values array can still be null when nothing has been stored; it is then sized to the
        // keys array's length, so index stays in range.
        if (values == null) {
            int size = this.map.keys.length;
            if (!(size >= 0)) {
                Preconditions.fail("capacity must be non-negative.");
                return null;
            }
            values = new Object[size];
            this.map.values = values;
        }
        int pos = this.index;
        Object old = values[pos];
        values[pos] = newValue;
        return old;
    }

    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
