// Stands in for kotlin.collections' collectionSizeOrDefault and mapCapacity (the sizes Kotlin gives
// new lists and maps), and error(): each hands on to kotlin-stdlib.
package unnamed;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
