// Stands in for the node setters of ComposeUiNode (SetMeasurePolicy, SetModifier ..., a Function2 or Function1 on
// the node); also named KeyHashSetter, HashSetter and CompositeKeySetter, which extend it (the last is the one made).
package unnamed;

public class NodeSetter implements RealValue {
    public final Object real;

    NodeSetter(Object real) { this.real = real; }

    @Override public Object real() { return real; }
}
