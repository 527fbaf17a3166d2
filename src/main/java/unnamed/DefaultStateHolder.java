/*
 * Holds one shared state cell created from a null value.
 */
package unnamed;

public abstract class DefaultStateHolder {

    public static final StateCell emptyState = StateCells.of(null);
}
