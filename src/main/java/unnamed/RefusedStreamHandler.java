/*
 * Rejects each incoming stream at once by closing it with the refused-stream error code.
 */
package unnamed;

public final class RefusedStreamHandler extends IncomingStreamListener {
    @Override
    public final void onStream(DataStream stream) {
        stream.close(StreamErrorCode.REFUSED_STREAM, null);
    }
}
