/*
 * Density value object that keeps density and font scale and hands px/sp conversion to a
 * FontScaling converter. toSp tags the converted number with the same type constant that toPx
 * accepts as Sp, so values from toSp can be passed back to toPx. Equality and hashing cover all
 * three fields.
 */
package unnamed;

public final class DensityConverter implements Density {
    public final float density;
    public final float fontScale;
    final public FontScaling converter;

    @Override
    public final long toSp(float px) {
        return TextUnitFactory.pack(this.converter.pxToSp(px), 4294967296L);
    }

    @Override
    public final float toPx(long sp) {
        // Any unit other than that Sp type goes to Preconditions.fail; if that call returns, the
        // result is 0.
        if(TextUnitTypes.sameType(TextUnits.typeOf(sp), 4294967296L)) {
            return this.converter.spToPx(TextUnits.rawValueOf(sp));
        } else {
            Preconditions.fail("Only Sp can convert to Px");
            return 0.0F;
        }
    }

    public DensityConverter(float density, float fontScale, FontScaling converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')';
    }

    @Override
    public final int hashCode() {
        // density's hash is multiplied by 31, fontScale is folded in with combineHash, and the
        // converter's hash is added last.
        int result = Float.hashCode(this.density) * 31;
        int combined = TypeRegistry.combineHash(this.fontScale, result, 31);
        return this.converter.hashCode() + combined;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof DensityConverter)) {
            return false;
        } else {
            DensityConverter that = (DensityConverter) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            if(Float.compare(this.density, that.density) != 0) {
                return false;
            } else if(Float.compare(this.fontScale, that.fontScale) != 0) {
                return false;
            } else {
                return this.converter.equals(that.converter);
            }
        }
    }
}
