package unnamed;

// Stands in for protobuf-javalite's RawMessageInfo arguments under another name.
public class MessageInfo extends MessageSchemaInfo {
    public MessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
