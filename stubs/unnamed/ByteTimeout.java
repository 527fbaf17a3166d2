package unnamed;

import java.io.IOException;

// Stands in for okio's AsyncTimeout under a renamed type: the real one runs the watchdog that
// calls timedOut; newError is its timeout exception.
public abstract class ByteTimeout extends okio.AsyncTimeout {
    public IOException newError(IOException cause) {
        return newTimeoutException(cause);
    }
}
