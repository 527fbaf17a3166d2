/*
 * Final KeyedBase subclass that only forwards its int id to the superclass constructor.
 */
package unnamed;

public final class IntKeyedBase extends KeyedBase {
    public IntKeyedBase(int id) {
        super(id);
    }
}
