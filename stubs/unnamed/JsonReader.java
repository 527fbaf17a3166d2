// Stands in for a JSON library component built from a serializer and configuration; holds both.
package unnamed;

public final class JsonReader {
    public final Object serializer;
    public final Object config;

    public JsonReader(Object serializer, Object config) {
        this.serializer = serializer;
        this.config = config;
    }
}
