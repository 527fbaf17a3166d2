// Stands in for okhttp3.ResponseBody under the member names its subclasses implement (getSource,
// getTimestamp = the content length, parseOrNull = the parsed content type): it IS a ResponseBody, and
// OkHttp's source/contentLength/contentType read those. The content type is handed to OkHttp's MediaType.
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class BaseResource extends ResponseBody {
    public abstract BufferedSource getSource();

    public abstract long getTimestamp();

    public abstract ContentType parseOrNull();

    @Override
    public final BufferedSource source() { return getSource(); }

    @Override
    public final long contentLength() { return getTimestamp(); }

    @Override
    public final MediaType contentType() {
        ContentType type = parseOrNull();
        return type == null ? null : MediaType.parse(type.toString());
    }
}
