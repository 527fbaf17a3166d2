/*
 * Runnable whose mode picks one of two jobs. Mode 0 binds a LocalServer's socket and accepts
 * clients until that socket closes, handing each client to a ClientHandler on the server's
 * executor. Mode 1 removes an observer from a registry at most once. done and payload mean
 * different things in each mode.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

public final class SocketAcceptTask implements Runnable {
    public final byte mode;
    public boolean done;
    public final Object target;
    public Object payload;

    public SocketAcceptTask(ObserverRegistry registry, RegistryObserver observer) {
        this.mode = (byte) 1;
        observer.getClass();
        this.payload = registry;
        this.target = observer;
    }

    public SocketAcceptTask(LocalServer server) {
        this.mode = (byte) 0;
        this.target = server;
        this.done = false;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    ((LocalServer) this.target).serverSocket.bind(new InetSocketAddress(((LocalServer) this.target).host, ((LocalServer) this.target).port));
                    // done becomes true only after bind succeeds; if bind fails, done stays false
                    // and the IOException is stored in payload.
                    this.done = true;
                    do {
                        try {
                            Socket accept = ((LocalServer) this.target).serverSocket.accept();
                            // Each client socket gets a read timeout of 5000 ms.
                            accept.setSoTimeout(5000);
                            InputStream inputStream = accept.getInputStream();
                            ((LocalServer) this.target).executor.execute(new ClientHandler((LocalServer) this.target, inputStream, accept));
                        } catch (IOException e) {
                            // An IOException for one client is logged at FINE and the loop
                            // continues; it ends once the server socket is closed.
                            LocalServer.LOGGER.log(Level.FINE, "Communication with the client broken", e);
                        }
                    } while (!((LocalServer) this.target).serverSocket.isClosed());
                    return;
                } catch (IOException e2) {
                    this.payload = e2;
                    return;
                }
            default:
                // done stops a second run from removing the observer again.
                if (!this.done) {
                    ((ObserverRegistry) this.payload).removeObserver((RegistryObserver) this.target);
                    this.done = true;
                    return;
                }
                return;
        }
    }
}
