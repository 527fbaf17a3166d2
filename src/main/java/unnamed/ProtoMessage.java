/*
 * Message type with two repeated fields that start as the shared ProtoList.EMPTY; the static block
 * registers a default instance with ProtoBase.
 */
package unnamed;

public final class ProtoMessage extends ProtoBase implements MessageContract {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private ProtoRepeated fields;
    private ProtoRepeated unknownFields;

    static {
        ProtoBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage() {

        final ProtoRepeated empty = ProtoList.EMPTY;
        this.unknownFields = empty;
        this.fields = empty;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final ProtoBase arg) {
        // Dispatches on methodToInvoke minus one: 1 returns byte 1, 3 schema info, 4 a new
        // message, 5 a builder over the default, 6 the default, while 2 and unknown values return
        // null. For example, 4 becomes case 3.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ProtoEntry.class, "", ProtoEntry.class};
                ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
