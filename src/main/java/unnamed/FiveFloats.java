/*
 * Immutable holder of five floats whose equality and hash cover exactly those five fields,
 * although the constructor takes six floats and skips one.
 */
package unnamed;

public final class FiveFloats {
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;

    // The fifth argument is not stored.
    public FiveFloats(float first, float second, float third, float fourth, float ignored, float fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise null or a non-FiveFloats argument is
        // false, and any other needs all five field pairs to pass Dimensions.areEqual, stopping at
        // the first mismatch.
        if (this != obj) {
            if (obj == null || !(obj instanceof FiveFloats)) {
                return false;
            }
            FiveFloats that = (FiveFloats) obj;
            boolean result = Dimensions.areEqual(this.first, that.first)
                    && Dimensions.areEqual(this.second, that.second)
                    && Dimensions.areEqual(this.third, that.third)
                    && Dimensions.areEqual(this.fourth, that.fourth)
                    && Dimensions.areEqual(this.fifth, that.fifth);
            return result;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the first field's Float.hashCode, threads the running value through
        // TypeRegistry.mixFloat for the second to fourth fields, and adds the fifth field's hash
        // last.
        int result = Float.hashCode(this.first);
        result = TypeRegistry.mixFloat(this.second, result * 31, 31);
        result = TypeRegistry.mixFloat(this.third, result, 31);
        result = TypeRegistry.mixFloat(this.fourth, result, 31);
        return Float.hashCode(this.fifth) + result;
    }
}
