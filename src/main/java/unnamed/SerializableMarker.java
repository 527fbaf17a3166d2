/*
 * Stateless route type whose Companion holds the SerializerProvider2 used for it.
 */
package unnamed;

@KotlinSerializable
public final class SerializableMarker implements JavaRoute {
    public static final SerializerProvider2 Companion = new SerializerProvider2();
}
