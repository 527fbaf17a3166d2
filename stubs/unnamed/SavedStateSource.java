// Stands in for androidx.savedstate SavedStateRegistry.SavedStateProvider; is the real interface.
package unnamed;

public interface SavedStateSource extends androidx.savedstate.SavedStateRegistry.SavedStateProvider {}
