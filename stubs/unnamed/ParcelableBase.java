package unnamed;

// Stands in for Play services' AbstractSafeParcelable under a second renamed base.
public abstract class ParcelableBase extends SafeParcelableBase {
}
