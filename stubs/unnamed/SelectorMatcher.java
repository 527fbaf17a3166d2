// Stands in for the SVG library CSS selector matching; the selector decides.
package unnamed;

public final class SelectorMatcher {
    public static boolean matchesSelector(NodeSelector selector, SvgNode node) { return selector.matches(node); }
}
