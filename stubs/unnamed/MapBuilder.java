// Stand-in base for kotlin.collections.builders.MapBuilder, whose key/value arrays, modCount and
// checkWritable are private/internal in kotlin-stdlib: only the members that an entry view
// (HashMapEntry) reads. A builder made read-only refuses writes, as the library's does.
package unnamed;

public abstract class MapBuilder {
    public Object[] keys = new Object[0];
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public void checkWritable() {
        if (isReadOnly) throw new UnsupportedOperationException();
    }
}
