// Stands in for a JSON library component built from a serializer and configuration; holds both.
package unnamed;

public final class JsonStreamEncoder {
    public final Object serializer;
    public final Object config;

    public JsonStreamEncoder(Object serializer, Object config) {
        this.serializer = serializer;
        this.config = config;
    }
}
