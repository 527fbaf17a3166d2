package unnamed;

// Stands in for Play services' Feature (name and version of an optional module) under a renamed type.
public class OptionalFeature extends com.google.android.gms.common.Feature {
    public OptionalFeature(String name, long version) {
        super(name, version);
    }
}
