package unnamed;

import android.os.Handler;
import android.os.Looper;

// Stands in for the HTTP cache library's IPC message handler, which a Messenger wraps.
public class IpcHandler extends Handler {
    public IpcHandler(Looper looper) {
        super(looper);
    }
}
