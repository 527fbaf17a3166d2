/*
 * Cache event for a removed key and value, both of which must be non-null at construction.
 */
package unnamed;

public final class RemovedEntry implements CacheEvent {
    public final Object key;
    public final Object value;

    public RemovedEntry(Object key, Object value) {
        key.getClass();
        value.getClass();
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires the exact same class plus an equal key and an equal value.
        return obj != null && RemovedEntry.class == obj.getClass() && EqualityUtils.areEqual(this.key, ((RemovedEntry) obj).key) && EqualityUtils.areEqual(this.value, ((RemovedEntry) obj).value);
    }

    @Override
    public final int hashCode() {
        // For example, a key hash of 2 and a value hash of 3 give 2 × 31 + 3 = 65.
        return (this.key.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Removed(key=" + this.key + ", value=" + this.value + ')';
    }
}
