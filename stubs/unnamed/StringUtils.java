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
}
