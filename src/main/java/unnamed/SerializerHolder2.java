/*
 * serializer() always returns the shared ItemSerializer.INSTANCE as its TypeSerializer.
 */
package unnamed;

public final class SerializerHolder2 {
    public SerializerHolder2() {
        super();
    }

    public final TypeSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
