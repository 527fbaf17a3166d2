/*
 * Two constants, ZERO and ZERO_COPY, each set by its own Values.of(0) call.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final Value ZERO = Values.of(0);
    public static final Value ZERO_COPY = Values.of(0);
}
