package unnamed;

// Stands in for outlined Kotlin helpers under one invented name; the resources area's member: a set
// holding one language qualifier (see ResourceQualifiers).
public final class SharedUtils {
    private SharedUtils() {
    }

    public static java.util.Set languageQualifiers(String language) {
        return ResourceQualifiers.language(language);
    }

    // A boolean field's hash step of a data class (acc + hash) * multiplier.
    public static int hashBoolean(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
}
