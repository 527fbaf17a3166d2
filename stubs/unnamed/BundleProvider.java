// Stands in for androidx.savedstate SavedStateProvider as a handle exposes it; wraps the real provider.
package unnamed;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;

public final class BundleProvider {
    public final SavedStateRegistry.SavedStateProvider real;

    public BundleProvider(SavedStateRegistry.SavedStateProvider real) { this.real = real; }

    public Bundle save() { return real.saveState(); }
}
