// Stands in for Kotlin StringBuilder helpers (buildString, append-and-toString).
package unnamed;

public final class StringBuilders {
    public static StringBuilder create() { return new StringBuilder(); }

    public static String appendAndBuild(StringBuilder builder, String text, String tail) {
        return builder.append(text).append(tail).toString();
    }
}
