/*
 * Holds a buffered source with a timestamp and an optional media-type string, which is parsed into
 * a ContentType only when asked.
 */
package unnamed;

import okio.BufferedSource;

public final class TimedSource extends BaseResource {
    public final String value;
    public final long timestamp;
    public final BufferedSource source;

    public TimedSource(String value, long timestamp, BufferedSource source) {
        this.value = value;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public final BufferedSource getSource() {
        return this.source;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final ContentType parseOrNull() {
        String str = this.value;
        // A null string and a string the parser rejects with IllegalArgumentException both yield
        // null, so callers never see the exception.
        if (str != null) {
            okhttp3.MediaType.Companion parseConfig = okhttp3.MediaType.Companion;
            try {
                return ContentTypeParser.parse(str);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
