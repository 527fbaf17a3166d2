package unnamed;

import okhttp3.internal.http2.ErrorCode;

// Stands in for OkHttp's HTTP/2 ErrorCode under a renamed enum; each constant carries the real code.
public enum StreamErrorCode {
    PROTOCOL_ERROR(ErrorCode.PROTOCOL_ERROR),
    REFUSED_STREAM(ErrorCode.REFUSED_STREAM);

    public final ErrorCode code;

    StreamErrorCode(ErrorCode code) {
        this.code = code;
    }
}
