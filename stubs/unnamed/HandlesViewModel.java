// Stands in for androidx.lifecycle SavedStateHandlesVM: the view model that keeps the saved-state handles by key.
package unnamed;

import java.util.LinkedHashMap;

public final class HandlesViewModel extends androidx.lifecycle.ViewModel {
    public final LinkedHashMap providers = new LinkedHashMap();
}
