// Stands in for Kotlin string-building steps: append a text and a closing char, then toString.
package unnamed;

public final class StringsKt2 {
    public static String appendAndFinish(StringBuilder builder, String text, char end) { return builder.append(text).append(end).toString(); }
}
