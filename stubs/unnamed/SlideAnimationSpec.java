// Stands in for androidx.compose.animation.core.FiniteAnimationSpec<IntOffset>, the spec of a slide transition.
package unnamed;

public final class SlideAnimationSpec implements RealValue {
    public final androidx.compose.animation.core.FiniteAnimationSpec<?> real;

    public SlideAnimationSpec(androidx.compose.animation.core.FiniteAnimationSpec<?> real) { this.real = real; }

    @Override public Object real() { return real; }
}
