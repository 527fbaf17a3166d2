/*
 * Exposes ZERO_BITS. The static block reads NaN's raw bits twice and discards both results.
 */
package unnamed;

public abstract class NanBits {
    public static final int ZERO_BITS = 0;

    static {
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
