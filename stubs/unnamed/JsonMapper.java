// Stands in for a JSON library component built from a serializer and configuration; holds both.
package unnamed;

public final class JsonMapper {
    public final Object serializer;
    public final Object config;

    public JsonMapper(Object serializer, Object config) {
        this.serializer = serializer;
        this.config = config;
    }
}
