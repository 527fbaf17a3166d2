// Stands in for appcompat ActionMode.Callback; is the real interface.
package unnamed;

public interface ActionModeCallback extends androidx.appcompat.view.ActionMode.Callback {}
