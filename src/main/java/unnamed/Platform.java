/*
 * Lists the platforms a device's info can name; only Android so far.
 */
package unnamed;

/** The platform a device runs (DeviceInfo.platform). */
public enum Platform {
    ANDROID
}
