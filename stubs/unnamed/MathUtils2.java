// Stands in for kotlin.collections.mapCapacity under another name: see MapSizes.
package unnamed;

public final class MathUtils2 {
    private MathUtils2() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapSizes.capacity(expectedSize);
    }
}
