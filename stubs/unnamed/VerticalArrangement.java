// Stands in for androidx.compose.foundation.layout.Arrangement (Horizontal or Vertical) as the callers hold it;
// Arrangements holds the ones they use.
package unnamed;

public class VerticalArrangement implements RealValue {
    public final Object real;

    VerticalArrangement(Object real) { this.real = real; }

    @Override public Object real() { return real; }
}
