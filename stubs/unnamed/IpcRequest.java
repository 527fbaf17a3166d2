package unnamed;

import okhttp3.Headers;
import okhttp3.ResponseBody;

// Stands in for the HTTP cache library's request/response record as its callers read it: method
// and URL, status code, OkHttp headers and body (the real OkHttp types carry the data).
public final class IpcRequest {
    public String method;
    public Object url;
    public int code;
    public Headers headers;
    public ResponseBody body;

    public static String header(IpcRequest message, String name) {
        return message.headers.get(name);
    }

    /** Closes the body, as OkHttp's Response.close does. */
    public void close() {
        if (body != null) body.close();
    }
}
