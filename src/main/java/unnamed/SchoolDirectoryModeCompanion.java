/*
 * Looks up a mode by scanning all constants in declaration order and comparing values exactly and
 * case-sensitively. A null or unmatched string ends in IllegalArgumentException.
 */
package unnamed;

/** SchoolDirectoryMode's companion: the mode whose value a serializer read. */
public final class SchoolDirectoryModeCompanion {
    /** The mode written as this value; an unknown value is refused. */
    public static SchoolDirectoryMode fromValue(String value) {
        for (SchoolDirectoryMode mode : SchoolDirectoryMode.values()) {
            if (mode.value.equals(value)) return mode;
        }
        throw new IllegalArgumentException("Unknown SchoolDirectoryMode: " + value);
    }
}
