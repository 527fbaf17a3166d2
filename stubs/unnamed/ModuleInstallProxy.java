package unnamed;

import android.os.IBinder;

// Stands in for Play services' IModuleInstallService proxy over the remote binder.
public final class ModuleInstallProxy extends BinderProxyBase {
    public ModuleInstallProxy(IBinder remote, String descriptor, byte kind) {
        super(remote, descriptor, kind);
    }
}
