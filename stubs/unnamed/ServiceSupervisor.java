package unnamed;

import android.content.Context;
import android.os.Handler;

// Stands in for Play services' GmsClientSupervisor state that each bound connection reads: context,
// tracker, timeout handler (message 1 ends a bind wait), bind timeout and lock.
public class ServiceSupervisor {
    public Context context;
    public Handler handler;
    public final ServiceTracker tracker = new ServiceTracker();
    public long bindTimeout = 5000L;
    public final Object lock = new Object();
}
