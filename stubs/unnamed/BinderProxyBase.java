package unnamed;

import android.os.IBinder;
import android.os.IInterface;

// Stands in for Play services' AIDL proxy base: keeps the remote binder and its interface descriptor.
public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor, byte kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
