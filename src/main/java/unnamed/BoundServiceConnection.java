/*
 * Manages one binding to an Android service for a ServiceSupervisor. bindService resolves the
 * intent from the token, binds through the supervisor's tracker, and posts a delayed timeout
 * message. The system's connect, disconnect and binding-died callbacks then update binder and
 * componentName under the supervisor's lock and forward each event to every registered callback.
 * The state byte is 2 when unbound or disconnected, 3 while a bind is pending, and 1 once
 * connected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection {
    public boolean bound;
    public IBinder binder;
    /**
     * Its values are ServiceConnection listeners, and each one receives every connect and
     * disconnect this connection gets.
     */
    public final HashMap callbacks = new HashMap<>();
    public ComponentName componentName;
    public final ServiceSupervisor manager;
    public byte state;
    public final ServiceTarget token;

    public BoundServiceConnection(ServiceSupervisor manager, ServiceTarget token) {
        this.manager = manager;
        this.token = token;
        this.state = (byte) 2;
    }

    /**
     * If the token cannot resolve an intent, the exception's result is returned and state is left
     * as it was.
     */
    public static BindResult bindService(BoundServiceConnection connection, String action, Executor executor) {
        Intent intent;
        try {
            intent = connection.token.resolveIntent(connection.manager.context);
        } catch (IntentResolutionException e) {
            return e.result;
        }
        connection.state = (byte) 3;
        // The current VM policy is saved so the finally block can restore it on every exit path,
        // including a failed bind and a thrown exception.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(VmPolicyCompat.relax(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            boolean isBound = connection.manager.tracker.bind(connection.manager.context, action, intent, connection, executor);
            connection.bound = isBound;
            if (isBound) {
                // The timeout message uses what 1 with the token as its object, and both callbacks
                // remove exactly that pair, so it fires only if neither callback arrives within
                // bindTimeout.
                connection.manager.handler.sendMessageDelayed(connection.manager.handler.obtainMessage(1, connection.token), connection.manager.bindTimeout);
                return BindResult.SUCCESS;
            }
            // A refused bind returns state to 2 and still unbinds; an IllegalArgumentException
            // from unbind is ignored, so the result is 16 either way.
            connection.state = (byte) 2;
            try {
                ServiceSupervisor manager = connection.manager;
                manager.tracker.unbind(manager.context, connection);
                return new BindResult(16);
            } catch (IllegalArgumentException unused) {
                return new BindResult(16);
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding goes through the same path as a disconnect, so listeners see
        // onServiceDisconnected and state returns to 2.
        onServiceDisconnected(componentName);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.token);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection callback : (Collection<ServiceConnection>) this.callbacks.values()) {
                callback.onServiceConnected(componentName, iBinder);
            }
            // State becomes 1 only after every listener has been told, and all of it happens
            // inside the supervisor's lock.
            this.state = (byte) 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.token);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection callback : (Collection<ServiceConnection>) this.callbacks.values()) {
                callback.onServiceDisconnected(componentName);
            }
            this.state = (byte) 2;
        }
    }
}
