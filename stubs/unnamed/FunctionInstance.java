// The node factory under another name: see NodeFactory.
package unnamed;

public class FunctionInstance extends NodeConstructor {
    FunctionInstance(kotlin.jvm.functions.Function0<?> real) { super(real); }
}
