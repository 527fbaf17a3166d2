/*
 * Immutable holder of four long values with value equality: two quads match only when each pair of
 * fields passes PackedValues.equal, and the hash mixes all four fields.
 */
package unnamed;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof LongQuad)) {
            return false;
        }
        LongQuad other = (LongQuad) obj;
        int marker = ValueDefaults.marker;
        return PackedValues.equal(this.first, other.first) && PackedValues.equal(this.second, other.second) && PackedValues.equal(this.third, other.third) && PackedValues.equal(this.fourth, other.fourth);
    }

    @Override
    public final int hashCode() {
        int marker = ValueDefaults.marker;
        // The hash of first times 31 is combined with second and then third through combineHash,
        // each step given 31, and the hash of fourth is added last without a multiplier.
        int hash = ExceptionFactory.combineHash(ExceptionFactory.combineHash(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
        return Long.hashCode(this.fourth) + hash;
    }
}
