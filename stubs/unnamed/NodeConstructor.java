// The node factory under another name: see NodeFactory.
package unnamed;

public class NodeConstructor extends NodeFactory {
    NodeConstructor(kotlin.jvm.functions.Function0<?> real) { super(real); }
}
