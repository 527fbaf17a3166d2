/*
 * Wraps a packed ARGB int and prints it as a hex color string.
 */
package unnamed;

import java.util.Formatter;

public final class ColorValue extends ColorBase {
    public final int argb;
    
    /**
     * -16777216 is 0xFF000000, which is alpha 255 with all three color channels zero.
     */
    public static final ColorValue Black = new ColorValue(-16777216);
    public static final ColorValue Transparent = new ColorValue(0);
    
    public ColorValue(int argb) {
        this.argb = argb;
    }
    
    @Override
    public final String toString() {
        int value = argb;
        Formatter formatter = new Formatter();
        // %08x prints the int as unsigned, zero-padded, eight-digit lowercase hex, so Black prints
        // #ff000000 and Transparent prints #00000000.
        formatter.format("#%08x", value);
        return formatter.toString();
    }
}
