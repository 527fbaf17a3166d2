package unnamed;

// Stands in for kotlin.jvm.functions.Function0 under another invented name (StringResourceProvider4's);
// see ResourceSource.
public interface ValueSupplier extends ResourceSource {
}
