/*
 * Reads a slider's main-axis size and tests for the start edge.
 */
package unnamed;

public abstract class SliderDirectionKt {
    public static final float getMainAxisValue(SliderState sliderState) {
        // Horizontal takes the high 32 bits as a float, else the low 32: packed 0x3F80000040000000
        // gives 1.0f or 2.0f.
        return sliderState.layoutInfo().orientation == AxisOrientation.Horizontal ?
                Float.intBitsToFloat((int) (sliderState.packedSize() >> 32)) :
                Float.intBitsToFloat((int) (sliderState.packedSize() & 0xFFFFFFFFL));
    }

    public static final boolean isAtOrBeforeStart(SliderState sliderState, float f) {
        sliderState.layoutInfo().getClass();
        // Not reversed ignores f. True when the value is zero, negative or NaN.
        return !((sliderState.isReversed() ? -f : getMainAxisValue(sliderState)) > 0.0f);
    }
}
