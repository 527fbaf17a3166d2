/*
 * Implements the saveable registry by forwarding find, contains, entries and lookup unchanged to
 * the wrapped delegate and returning exactly what it returns.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class DelegatingProvider implements SaveableRegistry {
    /**
     * All registry behaviour comes from this object. If it is null, each of the four calls throws
     * NullPointerException.
     */
    public final ProviderDelegate delegate;
    public final Function0 scope;

    public DelegatingProvider(ProviderDelegate provider, Function0 scope) {
        this.delegate = provider;
        this.scope = scope;
    }

    @Override
    public final SaveableStateRegistry.Entry find(String key, ResourceSource resourceSource) {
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
