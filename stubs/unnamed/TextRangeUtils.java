// Stands in for androidx.compose.ui.text.TextRangeKt: a text range packed as start (high word) and end (low word).
package unnamed;

public final class TextRangeUtils {
    private TextRangeUtils() {}

    public static long packRange(int start, int end) { return ((long) start << 32) | (end & 0xffffffffL); }

    /** The range with both ends kept within 0..max. */
    public static long coerceIn(long range, int max) {
        // Minimum fixed at 0; Compose's coerceIn also takes one.
        int start = (int) (range >> 32), end = (int) range;
        int s = Math.max(0, Math.min(start, max)), e = Math.max(0, Math.min(end, max));
        return s != start || e != end ? packRange(s, e) : range;
    }
}
