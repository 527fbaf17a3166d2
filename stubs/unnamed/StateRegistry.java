// Stands in for androidx.savedstate SavedStateRegistry; wraps the real registry.
package unnamed;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;

public final class StateRegistry {
    public final SavedStateRegistry real;

    public StateRegistry(SavedStateRegistry real) { this.real = real; }

    public Bundle consumeRestoredState(String key) { return real.consumeRestoredStateForKey(key); }
}
