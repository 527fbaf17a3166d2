/*
 * Hands out the single shared PathSerializer instance as this type's serializer.
 */
package unnamed;

public final class PathSerializerHolder {
    public final TypeSerializer serializer() {
        return PathSerializer.INSTANCE;
    }
}
