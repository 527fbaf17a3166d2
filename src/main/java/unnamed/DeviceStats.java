/*
 * Protobuf-style message whose default instance is registered with ProtoBase at class load;
 * dispatch answers numbered requests.
 */
package unnamed;

public final class DeviceStats extends ProtoBase implements DispatchableMessage {
    private static final DeviceStats DEFAULT_INSTANCE;
    private String label;
    private int level;
    private int size;
    private int versionCode;

    public DeviceStats() {
        label = "";
    }

    static {
        DeviceStats defaultInstance = new DeviceStats();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(DeviceStats.class, defaultInstance);
    }

    @Override
    public final Object dispatch(
            int paramInt,
            ProtoBase obj
    ) {
        // Trace by paramInt: 1 returns byte 1, 3 a RawMessage on the default instance, 4 a new
        // DeviceStats, 5 a MessageBuilder and 6 the default instance; 2 and anything else return
        // null.
        int index = paramInt - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new DeviceStats();
            }
            return new RawMessage(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldTypes.INT, ""});
        }
        return (byte) 1;
    }
}
