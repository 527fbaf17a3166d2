// Stands in for ComposeUiNode.Constructor, the factory of layout nodes (also named NodeConstructor, FunctionInstance
// and ComposeNodeFactory, which extend it; ComposeNodeFactory is the one made).
package unnamed;

import kotlin.jvm.functions.Function0;

public class NodeFactory implements RealValue {
    public final Function0<?> real;

    NodeFactory(Function0<?> real) { this.real = real; }

    @Override public Object real() { return real; }
}
