// Stands in for androidx.compose.ui.graphics.Outline (sealed there), what a shape's outline gives: the base of
// the first-commit outlines (ShapeOutline names it too and extends it).
package unnamed;

public abstract class Measured {}
