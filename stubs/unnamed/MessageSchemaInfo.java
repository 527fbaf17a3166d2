package unnamed;

// Stands in for protobuf-javalite's RawMessageInfo arguments (default instance, info string,
// objects); LiteMessage turns it into the real message info.
public class MessageSchemaInfo {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
