/*
 * One parcel creator serves three parcelable types, chosen by kind: 0 rebuilds a
 * ParcelableMutableState, 1 yields the shared EmptySavedState, and any other value builds a
 * RestoredState. Both createFromParcel overloads branch the same way; the one without a loader
 * passes null through. newArray returns an array of the matching type, so the two stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public StateParcelableCreator(byte kind) {
        this.kind = kind;
    }

    /**
     * The stored value is read first and then an int code for the mutation policy, so they must
     * have been written in that order. The codes are 0 never-equal, 1 structural and 2
     * referential. For example, code 1 restores a structurally compared state, while code 3 fails
     * the assertion with 3 in its message.
     */
    public static ParcelableMutableState readState(Parcel parcel, ClassLoader loader) {
        // A null loader falls back to this class's own class loader.
        Object value = parcel.readValue(loader == null ? StateParcelableCreator.class.getClassLoader() : loader);
        int policy = parcel.readInt();
        androidx.compose.runtime.SnapshotMutationPolicy mutationPolicy;
        if (policy != 0) {
            if (policy != 1) {
                if (policy != 2) {
                    Assert.fail(HashCombiner.concat("Unsupported MutableState policy ", policy, " was restored"));
                    return null;
                }
                mutationPolicy = EqualityPolicies.REFERENTIAL;
            } else {
                mutationPolicy = StructuralEqualityPolicy.INSTANCE;
            }
        } else {
            mutationPolicy = EqualityPolicies.NEVER_EQUAL;
        }
        return new ParcelableMutableState(value, mutationPolicy);
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 0:
                return readState(source, loader);
            case 1:
                {
                    BaseSavedState state;
                    // The nested parcelable must be null, and then the single EMPTY instance is
                    // returned. A non-null one fails the assertion.
                    if (source.readParcelable(loader) == null) {
                        state = EmptySavedState.EMPTY;
                    } else {
                        Assert.fail("superState must be null");
                        state = null;
                    }
                    return state;
                }
            default:
                return new RestoredState(source, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ParcelableMutableState[size];
            case 1:
                return new EmptySavedState[size];
            default:
                return new RestoredState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        byte kind = this.kind;
        BaseSavedState state = null;
        switch (kind) {
            case 0:
                return readState(source, null);
            case 1:
                // This repeats the loader overload's check, reading the nested parcelable with a
                // null loader. state stays null unless the check passes.
                if (source.readParcelable(null) == null) {
                    state = EmptySavedState.EMPTY;
                } else {
                    Assert.fail("superState must be null");
                }
                return state;
            default:
                return new RestoredState(source, null);
        }
    }
}
