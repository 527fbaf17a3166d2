package unnamed;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

// Stands in for OkHttp's Http2Connection.Listener: the real connection's onStream reaches the
// implementer's onStream with the stream wrapped.
public abstract class IncomingStreamListener extends Http2Connection.Listener {
    public abstract void onStream(DataStream stream);

    @Override
    public final void onStream(Http2Stream stream) {
        onStream(new DataStream(stream));
    }
}
