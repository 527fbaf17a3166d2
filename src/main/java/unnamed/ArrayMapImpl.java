/*
 * Map built on the hash and entry arrays of ArrayMapBase. It adds bulk key checks, bulk key
 * removal, a putAll that sizes the arrays first, and entry, key and value views. Each view is
 * created on first request and cached in its public field, so later calls reuse it while that
 * field is set. The bulk operations go through the base class's containsKey, remove and put one
 * key at a time.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMapImpl extends ArrayMapBase implements Map {
    public EntrySetView entries;
    public KeySetView keys;
    public ValuesView values;

    @Override
    public final Set entrySet() {
        EntrySetView entries;
        if((entries = this.entries) == null) {
            entries = this.entries = new EntrySetView(this, (byte) 0);
        }

        return (Set) entries;
    }

    public final boolean containsAllKeys(Collection elements) {
        Iterator iterator = elements.iterator();

        // Stops at the first element that is not a key and returns false; an empty collection
        // returns true.
        do {
            if(!iterator.hasNext()) {
                return true;
            }
        } while(super.containsKey(iterator.next()));

        return false;
    }

    public final boolean removeAllKeys(Collection elements) {
        int oldSize = this.count;
        Iterator iterator = elements.iterator();

        while(iterator.hasNext()) {
            Object key = iterator.next();
            super.remove(key);
        }

        // Compares counts instead of checking each remove, so the result is true when at least one
        // of the keys was present.
        return oldSize != this.count;
    }

    @Override
    public final Set keySet() {
        KeySetView keys;
        if((keys = this.keys) == null) {
            keys = this.keys = new KeySetView(this);
        }

        return (Set) keys;
    }

    @Override
    public final void putAll(Map map) {
        int size = this.count;
        int toPut = map.size();
        int newSize = toPut + size;
        int oldSize = this.count;
        int[] hashes = this.hashes;
        // Makes room for every incoming entry up front, at two array slots per entry: count 3 plus
        // 2 entries gives 5 hashes and 10 slots. Duplicate keys can leave spare room.
        if(hashes.length < newSize) {
            this.hashes = Arrays.copyOf(hashes, newSize);
            this.array = Arrays.copyOf(this.array, newSize << 1);
        }

        // count is read again after the copy, and any change since oldSize goes to
        // Preconditions.checkUnchanged before entries are put.
        if(this.count != oldSize) {
            Preconditions.checkUnchanged();
        }

        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView values;
        if((values = this.values) == null) {
            values = this.values = new ValuesView(this);
        }

        return (Collection) values;
    }

    public ArrayMapImpl(int capacity) {
        super(capacity);
    }
}
