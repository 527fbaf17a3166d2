package unnamed;

// Stands in for Play services' AbstractSafeParcelable under a renamed base; the real class does the work.
public abstract class SafeParcelableBase extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
