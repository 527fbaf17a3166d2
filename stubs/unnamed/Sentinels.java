package unnamed;

// Stands in for kotlin.UNINITIALIZED_VALUE, the marker of a lazy value not computed yet.
public enum Sentinels {
    UNINITIALIZED
}
