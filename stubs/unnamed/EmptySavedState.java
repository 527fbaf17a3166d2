// Stands in for AbsSavedState.EMPTY_STATE (an anonymous class in androidx.customview): a saved state
// with no super state. Built on the library's EMPTY_STATE, which AbsSavedState turns into a null
// super state.
package unnamed;

import androidx.customview.view.AbsSavedState;

public final class EmptySavedState extends BaseSavedState {
    public static final EmptySavedState EMPTY = new EmptySavedState();

    private EmptySavedState() { super(AbsSavedState.EMPTY_STATE); }
}
