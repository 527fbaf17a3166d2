package unnamed;

// Stands in for protobuf-javalite's RawMessageInfo arguments under another name.
public class SchemaInfo extends MessageSchemaInfo {
    public SchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
