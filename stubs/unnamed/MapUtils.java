package unnamed;

// Stands in for kotlin.collections.MapsKt.mapCapacity (the hash capacity for an expected size): it
// hands on to it.
public final class MapUtils {
    private MapUtils() {
    }

    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
