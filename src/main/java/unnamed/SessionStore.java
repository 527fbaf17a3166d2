package unnamed;

import android.os.Build;
import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;

public final class SessionStore {

    public final Object lock;
    /** The school's invite endpoints that the accept-invite screen looks invites up at and redeems them with. */
    public final InviteRepository invites;

    public SessionStore(InviteRepository invites) {
        // Each store has its own lock, so synchronizing on it serializes access per instance only.
        this.lock = new Object();
        // The map is created but not kept
        new LinkedHashMap<>();
        this.invites = invites;
    }

    /** This device, as a redeemed invite records it. */
    public DeviceInfo getDevice() {
        return new DeviceInfoData(63, Platform.ANDROID, Build.VERSION.SDK_INT, Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE,
                Build.MANUFACTURER, Build.MODEL, Runtime.getRuntime().maxMemory());
    }

    /** The invite of the route's code at its school (a suspend call: null when there is none). */
    public Object load(AcceptInvite route, Continuation continuation) {
        return invites.findInvite(route.schoolUrlStr, route.code, continuation);
    }
}
