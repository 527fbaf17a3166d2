// Stands in for androidx.compose.ui.input.nestedscroll.NestedScrollSource: the source of a nested scroll.
package unnamed;

public final class ScrollSource implements RealValue {
    public final int real;

    ScrollSource(int real) { this.real = real; }

    @Override public Object real() { return real; }
}
