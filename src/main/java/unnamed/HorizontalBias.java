/*
 * Places an item along a horizontal space: the bias -1 is the start, 0 the centre and 1 the end,
 * mirrored when the layout direction is not Ltr.
 */
package unnamed;

public final class HorizontalBias implements HorizontalAligner {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final int calculateOffset(int size, int space, LayoutDirection layoutDirection) {
        float calculatedBias = layoutDirection != LayoutDirection.Ltr ? bias * -1.0f : bias;
        // Offset = round((1 + bias) × (space − size) / 2); with size 20 and space 100, bias 0
        // gives 40 and bias 1 gives 80, while bias 1 under right-to-left becomes −1 and gives 0.
        return Math.round((1.0f + calculatedBias) * ((space - size) / 2.0f));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias horizontalBias = (HorizontalBias) other;
        return Float.compare(this.bias, horizontalBias.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return ExceptionFactory.finishWithFloat(new StringBuilder("Horizontal(bias="), bias, ')');
    }
}
