package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.concurrent.Executor;

// Stands in for Play services' ConnectionTracker as the supervisor calls it; hands on to the real one.
public final class ServiceTracker {
    private static final int BIND_FLAGS = 4225;

    public boolean bind(Context context, String caller, Intent intent, ServiceConnection connection, Executor executor) {
        return ConnectionTracker.getInstance().zza(context, caller, intent, connection, BIND_FLAGS, executor);
    }

    public void unbind(Context context, ServiceConnection connection) {
        ConnectionTracker.getInstance().unbindService(context, connection);
    }
}
