/*
 * Each serializer() call returns the shared SerializerBase.INSTANCE.
 */
package unnamed;

public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return SerializerBase.INSTANCE;
    }
}
