// Stands in for the platform's start of the content provider that Compose resources declare in the
// manifest (org.jetbrains.compose.resources.AndroidContextProvider, which keeps the context the
// library reads its files through), for a host that installs no content providers (Robolectric).
package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;
import org.jetbrains.compose.resources.AndroidContextProvider;
import org.jetbrains.compose.resources.AndroidContextProviderKt;

public final class ComposeResourcesContext {
    private ComposeResourcesContext() {
    }

    public static ComposeResourcesContext attach(Context context) {
        if (AndroidContextProviderKt.getAndroidContext() == null) {
            ProviderInfo info = new ProviderInfo();
            info.authority = context.getPackageName() + ".resources.AndroidContextProvider";
            new AndroidContextProvider().attachInfo(context, info);
        }
        return new ComposeResourcesContext();
    }
}
