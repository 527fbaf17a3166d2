package unnamed;

// Stands in for Play services' module-install API features ("moduleinstall", version 7, as the
// library declares them).
public final class ApiFeatures {
    public static final Feature[] FEATURES = {new Feature("moduleinstall", 7L)};
}
