/*
 * Supplies the shared CountryResponseSerializer singleton; every call returns the same instance.
 */
package unnamed;

public final class SerializerProvider4 {
    public final KSerializer serializer() {
        return CountryResponseSerializer.INSTANCE;
    }
}
