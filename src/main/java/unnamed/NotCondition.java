/*
 * Node condition that holds when none of its selectors match the node; an empty list matches every
 * node, and a null list throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NotCondition implements NodeCondition {
    public List conditions;

    @Override
    public final boolean matches(SvgNode node) {
        Iterator it = conditions.iterator();
        while (it.hasNext()) {
            if (SelectorMatcher.matchesSelector((NodeSelector) it.next(), node)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "not(" + conditions + ")";
    }
}
