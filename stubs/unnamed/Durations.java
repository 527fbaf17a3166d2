// Stands in for the media library time constants: DEFAULT_DURATION is its unset time.
package unnamed;

public final class Durations {
    public static final long DEFAULT_DURATION = -9223372036854775807L;
}
