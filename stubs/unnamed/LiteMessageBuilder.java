package unnamed;

import com.google.protobuf.GeneratedMessageLite;

// Stands in for protobuf-javalite's GeneratedMessageLite.Builder, which does the building.
public class LiteMessageBuilder extends GeneratedMessageLite.Builder<LiteMessage, LiteMessageBuilder> {
    public LiteMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
