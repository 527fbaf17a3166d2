// Stands in for R8-outlined string and hash steps of Kotlin data classes: the end of a toString (an int and a
// closing char) and a String field's hash step.
package unnamed;

public final class TextHelpers {
    private TextHelpers() {}

    public static String appendIntAndChar(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static int hashString(int hash, String value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
