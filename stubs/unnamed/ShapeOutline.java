// The outline under another name: see Measured.
package unnamed;

public abstract class ShapeOutline extends Measured {}
