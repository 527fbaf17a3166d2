package unnamed;

public final class ProviderHolder implements ServiceProvider {
    /**
     * The delegate is fixed when the holder is created.
     */
    public final ProviderDelegate delegate;

    public ProviderHolder(ProviderDelegate providerDelegate) {
        this.delegate = providerDelegate;
    }
}
