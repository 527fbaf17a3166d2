// Stands in for the SVG library CSS pseudo-class condition.
package unnamed;

public interface NodeCondition {
    boolean matches(SvgNode node);
}
