// Stands in for androidx.compose.runtime.State as the callers hold it: reads the real state's value.
package unnamed;

public class ObservedState implements RealValue {
    public final androidx.compose.runtime.State<?> real;

    ObservedState(androidx.compose.runtime.State<?> real) { this.real = real; }

    public Object getValue() { return real.getValue(); }

    @Override public Object real() { return real; }
}
