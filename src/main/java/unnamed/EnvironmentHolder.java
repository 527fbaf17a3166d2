/*
 * Groups an Android Context and a SettingsSource with a lazily created value; the lazy wraps a
 * TaskDispatcher that is given this holder after both fields are set.
 */
package unnamed;

import android.content.Context;

public final class EnvironmentHolder {

    public final SettingsSource settings;
    public final SynchronizedLazy lazyState;

    public final Context context;

    public EnvironmentHolder(Context context, SettingsSource settings) {
        this.context = context;
        this.settings = settings;
        TaskDispatcher dispatcher = new TaskDispatcher(this, (byte) 4);
        lazyState = new SynchronizedLazy(dispatcher);
    }
}
