package unnamed;

// Stands in for protobuf-javalite's RawMessageInfo arguments under another name.
public class RawMessage extends MessageSchemaInfo {
    public RawMessage(LiteMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
