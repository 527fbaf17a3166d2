// Stands in for the SVG library CSS selector: tells whether it matches an element.
package unnamed;

public interface NodeSelector {
    boolean matches(SvgNode node);
}
