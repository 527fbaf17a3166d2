/*
 * Ripple settings holding one color, always ColorValues.unspecified, compared and hashed by that
 * color alone.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        this.color = ColorValues.unspecified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RippleConfiguration) {
                long j = ((RippleConfiguration) other).color;
                int i = ColorValues.hashSeed;
                // Colors are compared by LongValues.areEqual.
                return LongValues.areEqual(this.color, j);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorValues.hashSeed;
        // Color hash times 31.
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder literal = new StringBuilder();
        literal.append("RippleConfiguration");
        literal.append("(color=");
        literal.append(ColorValues.describe(this.color));
        // rippleAlpha is always printed as null; the class keeps no such field.
        literal.append(", rippleAlpha=null)");
        return literal.toString();
    }
}
