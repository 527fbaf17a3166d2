package unnamed;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

// Stands in for okio's socket wrapper: the socket and the closed-halves bits (1 sink, 2 source).
public final class SocketHandle {
    public final Object socket;
    public final Object state = new AtomicInteger();

    public SocketHandle(Socket socket) {
        this.socket = socket;
    }
}
