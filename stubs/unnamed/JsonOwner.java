// Stands in for the JSON library owner of a serializer and its configuration, from which ProviderFactory builds components.
package unnamed;

public class JsonOwner {
    public Object serializer;
    public Object config;
}
