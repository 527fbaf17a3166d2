/*
 * Value object pairing a slide offset callback with its animation spec, with equality, hash and
 * string form all built from both fields. For example, an offset hash of 2 and a spec hash of 5
 * give 2 * 31 + 5 = 67. Both fields must be non-null for equals and hashCode to work.
 */
package unnamed;

public final class SlideState {
    public final ResultCallback slideOffset;
    public final SlideAnimationSpec animationSpec;

    public SlideState(ResultCallback slideOffset, SlideAnimationSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SlideState) {
            SlideState slideState = (SlideState) other;
            return this.slideOffset.equals(slideState.slideOffset) && this.animationSpec.equals(slideState.animationSpec);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.slideOffset.hashCode() * 31) + this.animationSpec.hashCode();
    }

    @Override
    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ')';
    }
}
