package unnamed;

public interface TypedStore extends TypeSerializer, StoreReader, StoreWriter {

    // Mask bit 4 drops param to null, bit 8 drops flag to false.
    static Object fetchWithDefaults(TypedStore store, ReadSource table, ReadKey key, Object param, boolean flag, int mask) {
        Object p = (mask & 4) != 0 ? null : param;
        boolean f = (mask & 8) != 0 ? false : flag;
        return store.fetch(table, key, p, f);
    }

    Object fetch(ReadSource table, ReadKey key, Object param, boolean flag);

    void store(WriteTarget table, WriteKey key, Object value, boolean flag);
}
