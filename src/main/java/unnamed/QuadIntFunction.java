package unnamed;

/**
 * Functional interface that maps four int arguments to one int.
 */
public interface QuadIntFunction {
    int applyAsInt(int i, int i2, int i3, int i4);
}
