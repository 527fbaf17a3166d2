// Stands in for kotlin-stdlib's outlined char helpers (CharsKt): the radix check and whitespace test.
package unnamed;

public final class CharUtils {
    private CharUtils() {}

    public static int checkRadix(int radix) { return kotlin.text.CharsKt.checkRadix(radix); }

    public static boolean isWhitespace(char c) { return kotlin.text.CharsKt.isWhitespace(c); }
}
