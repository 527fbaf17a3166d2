package unnamed;

// Stands in for androidx.collection.LongSparseArray (the map Room fills for @Relation rows) under
// its invented name; it is the real LongSparseArray.
public final class LongKeyMap<E> extends androidx.collection.LongSparseArray<E> {
    public LongKeyMap(Object unused) {
        super(10);
    }
}
