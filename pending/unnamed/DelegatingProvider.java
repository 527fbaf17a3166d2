package unnamed;

import java.util.Map;

/**
 * Forwards every lookup to the delegate; the scope is stored but no method here reads it.
 */
public final class DelegatingProvider implements ScopedProvider {
    public final ProviderDelegate delegate;
    public final ProviderScope scope;

    public DelegatingProvider(ProviderDelegate provider, ProviderScope scope) {
        this.delegate = provider;
        this.scope = scope;
    }

    @Override
    public final Binding find(String key, ResourceSource resourceSource) {
        return delegate.find(key, resourceSource);
    }

    @Override
    public final boolean contains(Object value) {
        return delegate.contains(value);
    }

    @Override
    public final Map entries() {
        return delegate.entries();
    }

    @Override
    public final Object lookup(String key) {
        return delegate.lookup(key);
    }
}
