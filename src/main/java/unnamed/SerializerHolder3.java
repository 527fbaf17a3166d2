/*
 * serializer() returns the shared PayloadSerializer instance on every call.
 */
package unnamed;

public final class SerializerHolder3 {

    public final TypeSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
