/*
 * Client subclass that connects to the module-install binder service. The overridden methods
 * supply its interface descriptor, start action, feature list and fixed values.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ModuleInstallClient extends com.google.android.gms.common.internal.a {

    @Override
    public final IInterface m(IBinder iBinder) {
        // A null binder yields null. A ModuleInstallProxy already in this process is reused;
        // otherwise the binder is wrapped in a new ModuleInstallProxy.
        if(iBinder == null) {
            return null;
        } else {
            IInterface ifc = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
            return (IInterface) (ifc instanceof ModuleInstallProxy ? (ModuleInstallProxy) ifc : new ModuleInstallProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", (byte) 0));
        }
    }

    @Override
    public final String s() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final int h() {
        return 17895000;
    }

    @Override
    public final String r() {
        // This is the same descriptor string that m queries and passes to the proxy.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public final Feature[] o() {
        return ApiFeatures.FEATURES;
    }

    /**
     * All arguments go unchanged to the base constructor.
     */
    public ModuleInstallClient(Context context, Looper looper, int apiCode, ProcessingQueueHolder settings, StateListener stateListener, ConnectionFailedListener failedListener) {
        super(context, looper, apiCode, settings, stateListener, failedListener);
    }

}
