/*
 * Lite message type that registers a single shared default instance when the class loads. It
 * answers framework requests through dispatch. The fields hold the parsed values, with empty
 * strings, empty repeated lists and true as their defaults.
 */
package unnamed;

public final class SchemaMessage extends LiteMessage implements MessageContract {
    private static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();
    private int bitField0;
    private NestedMessage nestedMessage;
    private byte memoizedIsInitialized = 2;
    private RepeatedField repeatedField = RepeatedFieldImpl.EMPTY;
    private RepeatedValues repeatedValues = RepeatedValuesImpl.EMPTY;
    private boolean booleanField = true;
    private String stringField = "";
    private String otherStringField = "";

    static {
        LiteMessage.registerDefault(SchemaMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, LiteMessage arg) {
        // The switch is on method − 1: 1 reads the memoized flag, 3 returns schema info, 4 returns
        // a new instance, 5 returns a builder and 6 returns the default. Any other value, 2
        // included, stores 0 for a null arg and 1 otherwise.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SchemaMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
