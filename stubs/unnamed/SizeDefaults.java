package unnamed;

// Stands in for Coil's Size.ORIGINAL (load at the source's own size).
public final class SizeDefaults {
    /**
     * A bare marker equal only to itself, unlike Coil's ORIGINAL, a Size with both dimensions
     * undefined.
     */
    public static final Object ORIGINAL = new Object();
}
