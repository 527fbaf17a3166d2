package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.ustadmobile.libcache.db.UstadCacheDb;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * One factory class serves many bindings; the byte passed to the constructor picks which object n
 * builds, and any value above 28 falls to the default branch, which builds a SourceLoader.
 */
public final class ServiceFactory2 implements sm2 {
    public final byte kind;

    public ServiceFactory2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object n(Object receiver, Object it) {
        switch (kind) {
            case 4:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context context = o2a.b(scope);
                    return new ContextHolder(context);
                }
            case 9:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    return new AxisFormatterFactory();
                }
            case 16:
                {
                    mj6 scope = (mj6) receiver;
                    b25 params = (b25) it;
                    scope.getClass();
                    params.getClass();
                    Context context = o2a.b(scope);
                    return new BrowserContext(context);
                }
            default:
                throw new IllegalStateException("ServiceFactory2 case " + kind + " is not in the build (pending/unnamed/ServiceFactory2.2.java)");
        }
    }
}
