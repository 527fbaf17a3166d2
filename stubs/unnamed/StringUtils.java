package unnamed;

// Stands in for R8-outlined string building of Kotlin toString/message code. Other areas add their
// own outlined members here.
public final class StringUtils {
    private StringUtils() {
    }

    public static String appendSuffixed(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String append(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendClose(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static void appendLongField(StringBuilder builder, String before, long value, String after) {
        builder.append(before).append(value).append(after);
    }

    public static String format(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String join(Object a, String separator, Object b) {
        return a + separator + b;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    // Kotlin's trimMargin() with its default "|" prefix.
    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimMargin(text, "|");
    }

    /** Kotlin's data-class hash step for one object field: (hash + value's hash, 0 for null) * multiplier. */
    public static int hash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Kotlin's string template ending in one char: the builder's text, then value, then c. */
    public static String finishWithChar(StringBuilder sb, Object value, char c) {
        return sb.append(value).append(c).toString();
    }
}
