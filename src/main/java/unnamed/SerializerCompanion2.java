/*
 * Returns AboutStateSerializer.INSTANCE as the serializer.
 */
package unnamed;

public final class SerializerCompanion2 {
    public final pk3 serializer() {
        return AboutStateSerializer.INSTANCE;
    }
}
