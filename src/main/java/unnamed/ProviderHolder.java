package unnamed;

/**
 * Wraps a ProviderDelegate as a RegistryHolder, with no behaviour of its own.
 */
public final class ProviderHolder implements RegistryHolder {
    public final ProviderDelegate delegate;

    public ProviderHolder(ProviderDelegate providerDelegate) {
        this.delegate = providerDelegate;
    }
}
