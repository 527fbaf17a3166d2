// Stands in for kotlin.collections.mapCapacity: see CollectionSizes.
package unnamed;

public final class MapSizes {
    private MapSizes() {
    }

    public static int capacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
