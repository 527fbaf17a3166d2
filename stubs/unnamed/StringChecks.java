package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

// Stands in for kotlin.text helpers under an invented class (isBlank, trim, startsWith/endsWith a
// char, indexOf and split with their default-argument masks, substringAfter, take); each hands on
// to kotlin-stdlib.
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }

    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }
    /** The trimmed text, or null when that is empty (the app's own small helper). */
    public static String trimOrNull(String text) { String t = StringsKt.trim(text).toString(); return t.isEmpty() ? null : t; }

    public static CharSequence normalize(CharSequence text) { return StringsKt.trim(text); }

    public static boolean startsWith(char prefix, CharSequence text) { return StringsKt.startsWith(text, prefix, false); }

    public static boolean endsWith(CharSequence text, char suffix) { return StringsKt.endsWith(text, suffix, false); }

    // mask bit 1 leaves startIndex at 0; ignoreCase stays false.
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    // mask bit 2 leaves limit at 0 (no limit); ignoreCase stays false.
    public static List split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static List split(CharSequence text, char[] delimiters, int mask) {
        // mask is not read: ignoreCase stays false and limit stays 0, Kotlin's defaults.
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String substringAfter(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String take(int n, String text) { return StringsKt.take(text, n); }
}
