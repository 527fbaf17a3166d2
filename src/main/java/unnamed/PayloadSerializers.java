/*
 * Returns the shared DownloadJobItemSerializer instance as the payload serializer.
 */
package unnamed;

public final class PayloadSerializers {
    public final ModelSerializer serializer() {
        return DownloadJobItemSerializer.INSTANCE;
    }
}
