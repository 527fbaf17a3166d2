/*
 * Resolves density values in one of two ways, chosen by kind. For kind 0 the source must be a k24
 * node: density, font scale, width and layout direction come from it, and resolveFloat looks for a
 * cached value on the node and then on each of its parents. For any other kind the source must be
 * a wb: the values come from its density, its root and its layout direction, and resolveFloat
 * falls back to DensityBase. A source whose type does not match its kind fails with a
 * ClassCastException on the first call.
 */
package unnamed;

public final class DelegatingDensity extends DensityBase {
    public final byte kind;
    public final Object source;

    public DelegatingDensity(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public float resolveFloat(Measurement measurement) {
        switch (this.kind) {
            case 0:
                CoroutineFunction combiner = measurement.combiner;
                float result = Float.NaN;
                // A combiner on the measurement wins outright: it is called with this object and
                // NaN, and its number is returned as a float.
                if (combiner != null) {
                    result = ((Number)combiner.invoke(this, Float.NaN)).floatValue();
                } else {
                    k24 node = (k24)this.source;
                    // When j0 is set, nothing is searched and the result stays NaN.
                    if (!node.j0) {
                        k24 current = node;
                        while (true) {
                            IndexCache cache = current.l0;
                            int index;
                            float value;
                            // The cache keeps measurements and floats in parallel arrays, so the
                            // index of the key also locates its value; a missing cache or key
                            // reads as NaN.
                            if (cache != null && (index = ArraySearch.indexOf((Measurement[])cache.keys, measurement)) >= 0) {
                                value = ((float[])cache.values)[index];
                            } else {
                                value = Float.NaN;
                            }

                            // A NaN entry counts as absent and the walk moves on to the parent.
                            if (!Float.isNaN(value)) {
                                current.k0(node.G0(), measurement);
                                vo3 rootCoords = current.E0();
                                vo3 coords = node.E0();
                                switch(measurement.orientation) {
                                    case 0: {
                                        // For orientation 0, the found value goes in the low 32
                                        // bits and half the high int of l() goes in the high bits;
                                        // H maps the pair from the holder's coordinates to the
                                        // node's, and only the low half is kept, so a high int of
                                        // 200 pairs the value with 100.0.
                                        long ref = Float.floatToRawIntBits((float)((int)(rootCoords.l() >> 32)) / 2.0F);
                                        return Float.intBitsToFloat((int)(coords.H(rootCoords, Float.floatToRawIntBits(value) & 4294967295L | ref << 32) & 4294967295L));
                                    }
                                    default: {
                                        // For other orientations the layout is mirrored: the value
                                        // goes in the high half, half the low int of l() goes in
                                        // the low half, and the high half of the mapped pair is
                                        // returned.
                                        float half = (float)((int)(rootCoords.l() & 4294967295L)) / 2.0F;
                                        return Float.intBitsToFloat((int)(coords.H(rootCoords, ((long)Float.floatToRawIntBits(value)) << 32 | 4294967295L & Float.floatToRawIntBits(half)) >> 32));
                                    }
                                }
                            }

                            k24 parent = current.K0();
                            // When the top is reached with no value, k0 is still called on the
                            // topmost node and NaN is returned.
                            if (parent == null) {
                                current.k0(node.G0(), measurement);
                                return result;
                            }

                            current = parent;
                        }
                    }
                }

                return result;
            default:
                return super.resolveFloat(measurement);
        }
    }

    @Override
    public final float getDensity2() {
        switch (this.kind) {
            case 0:
                k24 node = (k24)this.source;
                return node.c();
            default:
                wb owner = (wb)this.source;
                return owner.getDensity().c();
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                k24 node = (k24)this.source;
                return node.d0();
            default:
                wb owner = (wb)this.source;
                return owner.getDensity().d0();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                k24 node = (k24)this.source;
                return node.W();
            default:
                wb owner = (wb)this.source;
                return owner.getRoot().F0.p.X;
        }
    }

    @Override
    public final wo3 getLayoutDirection2() {
        switch (this.kind) {
            case 0:
                k24 node = (k24)this.source;
                return node.getLayoutDirection();
            default:
                wb owner = (wb)this.source;
                return owner.getLayoutDirection_2();
        }
    }
}
