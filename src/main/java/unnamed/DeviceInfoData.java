/*
 * Holds one DeviceInfo as DeviceInfoSerializer decodes it; the constructor rejects input that
 * lacked any of the six fields before storing anything.
 */
package unnamed;

/** DeviceInfo's fields (platform, androidSdkInt, version, manufacturer?, model?, ram); seen is the serializer's mask. */
public final class DeviceInfoData extends DeviceInfo {
    public final Platform platform;
    public final int androidSdkInt;
    public final String version;
    public final String manufacturer;
    public final String model;
    public final long ram;

    public DeviceInfoData(int seen, Platform platform, int androidSdkInt, String version, String manufacturer, String model, long ram) {
        // 63 is the six low bits, so manufacturer and model must be present even though they may
        // be null; with seen 31, bit 32 is clear and throwMissingFields is called.
        if ((seen & 63) != 63) {
            SerializationUtils.throwMissingFields(seen, 63, DeviceInfoSerializer.INSTANCE.getDescriptor());
        }
        this.platform = platform;
        this.androidSdkInt = androidSdkInt;
        this.version = version;
        this.manufacturer = manufacturer;
        this.model = model;
        this.ram = ram;
    }
}
