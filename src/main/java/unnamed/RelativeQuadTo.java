/*
 * Represents a relative quadratic-curve path node as an immutable value made of four float
 * offsets, with equals, hashCode and toString based on those values.
 */
package unnamed;

public final class RelativeQuadTo extends PathNode {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeQuadTo)) return false;
        RelativeQuadTo that = (RelativeQuadTo) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.dx1, that.dx1) == 0 &&
                Float.compare(this.dy1, that.dy1) == 0 &&
                Float.compare(this.dx2, that.dx2) == 0 &&
                Float.compare(this.dy2, that.dy2) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is built from left to right: dx1's hash is multiplied by 31, then dy1 and dx2
        // are folded in through combineFloat with 31, and dy2's hash is added last with no further
        // multiply.
        int result = Float.hashCode(this.dx1) * 31;
        result = TypeRegistry.combineFloat(this.dy1, result, 31);
        result = TypeRegistry.combineFloat(this.dx2, result, 31);
        result = Float.hashCode(this.dy2) + result;
        return result;
    }

    @Override
    public String toString() {
        // The builder already ends with "dy2=", and appendClose receives it together with dy2 and
        // ')' to finish the text.
        return ExceptionFactory.appendClose(
                new StringBuilder("RelativeQuadTo(dx1=")
                        .append(this.dx1).append(", dy1=").append(this.dy1)
                        .append(", dx2=").append(this.dx2).append(", dy2="),
                this.dy2, ')'
        );
    }
}
