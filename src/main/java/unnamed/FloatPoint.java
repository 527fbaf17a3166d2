/*
 * Immutable pair of float coordinates. equals uses Float.compare, so NaN equals NaN and 0.0f
 * differs from -0.0f. hashCode works the same way, since Float.hashCode also tells those values
 * apart.
 */
package unnamed;

public final class FloatPoint extends ValueBase {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FloatPoint)) {
            return false;
        }
        FloatPoint floatPoint = (FloatPoint) object;
        if (Float.compare(this.x, floatPoint.x) != 0) {
            return false;
        }
        return Float.compare(this.y, floatPoint.y) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times hash(x) plus hash(y), so swapping x and y changes it.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ExceptionFactory.finishWithFloat(new StringBuilder("").append(this.x).append(""), this.y, ')');
    }
}
