// Stands in for an unidentified library type the area files name; only what they use, nothing to hand on.
package unnamed;

public abstract class KeyedBase {
    public final int key;

    public KeyedBase(int key) { this.key = key; }
}
