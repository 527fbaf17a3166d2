// A view's saved state read back from a parcel by a CREATOR (kind 2 of StateParcelableCreator): its
// own class is in no first-commit file, so only the super state that AbsSavedState reads is kept.
package unnamed;

import android.os.Parcel;

public final class RestoredState extends BaseSavedState {
    public RestoredState(Parcel source, ClassLoader loader) { super(source, loader); }
}
