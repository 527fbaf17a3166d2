package unnamed;

import java.io.IOException;
import java.net.Socket;

// Stands in for okio's socket timeout: when okio's watchdog fires, the socket is closed, which
// ends the blocked write; the error is a SocketTimeoutException.
public final class SocketTimeout extends ByteTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        java.net.SocketTimeoutException e = new java.net.SocketTimeoutException("timeout");
        if (cause != null) e.initCause(cause);
        return e;
    }

    @Override
    protected void timedOut() {
        // Close failures vanish silently here, unlike okio, which logs them as warnings.
        try {
            socket.close();
        } catch (Exception ignored) {
        }
    }
}
