package unnamed;

// Stands in for protobuf-javalite's GeneratedMessageLite.Builder under a second name.
public class MessageBuilder extends LiteMessageBuilder {
    public MessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
