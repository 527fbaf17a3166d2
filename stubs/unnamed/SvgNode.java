// Stands in for the SVG library element base; the area SVG files only extend it.
package unnamed;

public abstract class SvgNode {}
