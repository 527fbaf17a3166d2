package unnamed;

// Stands in for kotlin.jvm.functions.Function0 under a second invented name; see ResourceSource.
public interface ResourceProvider extends ResourceSource {
}
