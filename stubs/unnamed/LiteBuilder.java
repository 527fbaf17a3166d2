package unnamed;

// Stands in for protobuf-javalite's GeneratedMessageLite.Builder under a merged name with a kind.
public class LiteBuilder extends LiteMessageBuilder {
    public LiteBuilder(LiteMessage defaultInstance, byte kind) {
        super(defaultInstance);
    }
}
