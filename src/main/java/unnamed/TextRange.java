/*
 * Value class around one packed long, with static helpers that read the start and end back out and
 * derive order, extent and collapse from them.
 */
package unnamed;

// A range is packed into one long: start in the high 32 bits, end in the low 32 bits.
public final class TextRange {
    public final static int COMPANION = 0;
    public final static long ZERO = TextRangeUtils.packRange(0, 0);
    public final long pkg;

    public TextRange(long value) {  this.pkg = value; }
    @Override
    public final boolean equals(Object other) { return TextRange.equalsPacked(this.pkg, other); }
    /**
     * A null or non-TextRange argument gives false, since instanceof fails for both.
     */
    public static boolean equalsPacked(long thisPacked, Object other) {
        if (!(other instanceof TextRange o)) {
            return false;
        } else {
            return thisPacked == o.pkg;
        }
    }
    public static final boolean samePacked(long thisPacked, long otherPacked) { return thisPacked == otherPacked; }
    @Override
    public final int hashCode() { return Long.hashCode(this.pkg); }
    @Override
    public final String toString() { return TextRange.format(this.pkg); }
    /**
     * Prints start then end, so start 3 and end 1 give TextRange(3, 1).
     */
    public static String format(long packed) { return TextHelpers.appendIntAndChar(new StringBuilder("TextRange(").append((int) (packed >> 32)).append(", "), (int) (packed & 0xffffffffL), ')'); }
    public static final boolean isCollapsed(long packed) { return (int) (packed >> 32) == (int) (packed & 0xffffffffL); }
    /**
     * For start 3 and end 1: min 1, max 3, length 2, isReversed true, isCollapsed false.
     */
    public static final int length(long packed) { return TextRange.max(packed) - TextRange.min(packed); }
    public static final int max(long packed) { return Math.max((int) (packed >> 32), (int) (packed & 0xffffffffL)); }
    public static final int min(long packed) { return Math.min((int) (packed >> 32), (int) (packed & 0xffffffffL)); }
    public static final boolean isReversed(long packed) { return (int) (packed >> 32) > (int) (packed & 0xffffffffL); }
}
