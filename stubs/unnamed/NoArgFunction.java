package unnamed;

// Stands in for kotlin.jvm.functions.Function0 under a third invented name; see ResourceSource.
public interface NoArgFunction extends ResourceSource {
}
