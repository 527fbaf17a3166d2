/*
 * Returns the shared CompanionModelSerializer instance and holds no state of its own.
 */
package unnamed;

public final class SerializerCompanion {

    public final KSerializer serializer() {
        return CompanionModelSerializer.INSTANCE;
    }
}
