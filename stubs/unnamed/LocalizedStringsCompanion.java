package unnamed;

// Stands in for the companion object of Ktor's StringValues (what LocalizedStrings renames).
public final class LocalizedStringsCompanion {
    public static final LocalizedStringsCompanion INSTANCE = new LocalizedStringsCompanion();
}
