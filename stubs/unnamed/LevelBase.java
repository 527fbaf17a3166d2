// Stands in for an unidentified library type the area files name; only what they use, nothing to hand on.
package unnamed;

public abstract class LevelBase {
    public final int code;

    public LevelBase(int code) { this.code = code; }
}
