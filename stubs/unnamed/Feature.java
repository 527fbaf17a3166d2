package unnamed;

// Stands in for Play services' Feature (an API's name and version) under the app's unqualified name.
public class Feature extends com.google.android.gms.common.Feature {
    public Feature(String name, long version) {
        super(name, version);
    }
}
