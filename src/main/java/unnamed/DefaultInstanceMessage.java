package unnamed;

public final class DefaultInstanceMessage extends LiteMessage implements MessageView {
    private static final DefaultInstanceMessage DEFAULT_INSTANCE;

    static {
        DefaultInstanceMessage defaultInstance = new DefaultInstanceMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(DefaultInstanceMessage.class, defaultInstance);
    }

    @Override
    public final Object createMessage(int i, LiteMessage message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new DefaultInstanceMessage();
            } else if (i2 == 4) {
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            } else {
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            DefaultInstanceMessage defaultInstanceMessage = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstanceMessage, "\u0001\u0000", null);
        }
    }
}
