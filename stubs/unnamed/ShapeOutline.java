// The outline under another name: see Measured. toSnapshot is the outline's bounds (Outline.bounds).
package unnamed;

public abstract class ShapeOutline extends Measured {
    public abstract Bounds toSnapshot();
}
