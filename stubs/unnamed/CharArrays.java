package unnamed;

// Stands in for Kotlin's CharArray.concatToString(start, end); kotlin-stdlib does the work.
public final class CharArrays {
    public static String toStringRange(char[] chars, int start, int end) {
        return kotlin.text.StringsKt.concatToString(chars, start, end);
    }
}
