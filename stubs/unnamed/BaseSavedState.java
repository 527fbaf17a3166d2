// Stands in for androidx.customview's AbsSavedState as a CREATOR builds it: it IS an AbsSavedState
// (the library keeps and writes the super state).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

public abstract class BaseSavedState extends AbsSavedState {
    protected BaseSavedState(Parcelable superState) { super(superState); }

    protected BaseSavedState(Parcel source, ClassLoader loader) { super(source, loader); }
}
