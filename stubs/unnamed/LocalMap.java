// Stands in for androidx.compose.runtime.CompositionLocalMap, the composition locals a node is given (also named
// LocalValues, LocalValuesMap, CompositionLocalMap, LocalScope, LocalValueMap and ComposeNode, which extend it in
// that order; ComposeNode is the one made).
package unnamed;

public class LocalMap implements RealValue {
    public final androidx.compose.runtime.CompositionLocalMap real;

    LocalMap(androidx.compose.runtime.CompositionLocalMap real) { this.real = real; }

    @Override public Object real() { return real; }
}
