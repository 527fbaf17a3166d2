// The node factory under another name: see NodeFactory.
package unnamed;

public class ComposeNodeFactory extends FunctionInstance {
    ComposeNodeFactory(kotlin.jvm.functions.Function0<?> real) { super(real); }
}
