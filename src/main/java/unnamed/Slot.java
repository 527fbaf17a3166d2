/*
 * Abstract holder that fixes an integer index at construction, leaving get to subclasses.
 */
package unnamed;

public abstract class Slot {
    public final int index;

    public Slot(int i) {
        this.index = i;
    }

    public abstract Object get();
}
