package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.Http2Stream;

// Stands in for OkHttp's Http2Stream under a renamed type: wraps the real stream and hands close on to it.
public final class DataStream {
    public final Http2Stream stream;

    public DataStream(Http2Stream stream) {
        this.stream = stream;
    }

    public void close(StreamErrorCode code, IOException cause) {
        try {
            // OkHttp's close throws a checked IOException; here it comes out as
            // UncheckedIOException.
            stream.close(code.code, cause);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
