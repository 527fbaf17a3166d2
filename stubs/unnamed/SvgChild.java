// Stands in for the SVG library's child element type (what a container holds).
package unnamed;

public interface SvgChild {
}
