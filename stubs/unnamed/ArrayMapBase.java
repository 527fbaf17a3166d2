// Stands in for androidx.collection SimpleArrayMap with its storage in view (hashes, key/value pairs in array,
// count), which the library keeps private; the ArrayMap views iterate through iterator(slot).
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public class ArrayMapBase {
    public int[] hashes;
    public Object[] array;
    public int count;

    public ArrayMapBase(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
    }

    /**
     * Scans the keys one by one. SimpleArrayMap instead binary-searches its hashes, which it keeps
     * sorted in ascending order.
     */
    public int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        for (int i = 0; i < count; i++) if (hashes[i] == hash && Objects.equals(key, array[i << 1])) return i;
        return -1;
    }

    public boolean containsKey(Object key) { return indexOfKey(key) >= 0; }

    public boolean containsValue(Object value) {
        for (int i = 0; i < count; i++) if (Objects.equals(value, array[(i << 1) + 1])) return true;
        return false;
    }

    public Object get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : array[(i << 1) + 1];
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            Object old = array[(i << 1) + 1];
            array[(i << 1) + 1] = value;
            return old;
        }
        if (count >= hashes.length) {
            int size = Math.max(4, count << 1);
            hashes = Arrays.copyOf(hashes, size);
            array = Arrays.copyOf(array, size << 1);
        }
        // Appends at the end, so storage and iteration follow insertion order. SimpleArrayMap
        // instead inserts at the hash's sorted position.
        hashes[count] = key == null ? 0 : key.hashCode();
        array[count << 1] = key;
        array[(count << 1) + 1] = value;
        count++;
        return null;
    }

    public Object remove(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : removeAt(i);
    }

    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        // Never shrinks the arrays. SimpleArrayMap shrinks them when few slots remain in use.
        int tail = count - index - 1;
        System.arraycopy(hashes, index + 1, hashes, index, tail);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, tail << 1);
        count--;
        array[count << 1] = null;
        array[(count << 1) + 1] = null;
        return old;
    }

    public int size() { return count; }

    public boolean isEmpty() { return count == 0; }

    public void clear() {
        // Keeps the arrays' capacity, whereas SimpleArrayMap.clear drops its arrays.
        Arrays.fill(array, 0, count << 1, null);
        count = 0;
    }

    /** Keys (slot 0), values (slot 1) or entries (slot 2), in storage order; remove() removes the current entry. */
    public Iterator iterator(final int slot) {
        return new Iterator() {
            int index = -1;
            boolean canRemove;

            public boolean hasNext() { return index + 1 < count; }

            public Object next() {
                if (!hasNext()) throw new NoSuchElementException();
                index++;
                canRemove = true;
                if (slot < 2) return array[(index << 1) + slot];
                final int at = index;
                return new AbstractMap.SimpleEntry(array[at << 1], array[(at << 1) + 1]) {
                    public Object setValue(Object value) {
                        super.setValue(value);
                        Object old = array[(at << 1) + 1];
                        array[(at << 1) + 1] = value;
                        return old;
                    }
                };
            }

            public void remove() {
                if (!canRemove) throw new IllegalStateException();
                if (index >= count) throw new ConcurrentModificationException();
                removeAt(index--);
                canRemove = false;
            }
        };
    }
}
