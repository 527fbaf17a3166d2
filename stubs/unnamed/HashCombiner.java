package unnamed;

// Stands in for R8-outlined pieces of Kotlin data-class hashCode/toString (one hash step
// (hash + value's hash) * multiplier; string concatenation). Other areas add their own outlined
// members here (the resources area: languageQualifiers and kin).
public final class HashCombiner {
    private HashCombiner() {
    }

    /**
     * A null value throws NullPointerException here, whereas a Kotlin data class's hashCode counts
     * a null property as 0; combineStringHash and mixString share this.
     */
    public static int combine(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return combine(hash, multiplier, value);
    }

    public static int combineStringHash(int hash, String value, int multiplier) {
        return combine(hash, value, multiplier);
    }

    public static int mixString(int hash, String value, int multiplier) {
        return combine(hash, value, multiplier);
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String joinNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder buildMessage(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    // The resources area: a set holding one language qualifier ("hi"), under each caller's name.
    public static java.util.Set languageQualifiers(String language) { return ResourceQualifiers.language(language); }

    public static java.util.Set forLanguage(String language) { return languageQualifiers(language); }

    public static java.util.Set qualifier(String language) { return languageQualifiers(language); }

    public static java.util.Set create(String language) { return languageQualifiers(language); }

    public static java.util.Set of(String language) { return languageQualifiers(language); }

    public static java.util.Set language(String language) { return languageQualifiers(language); }
}
