package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.Map;

// Stands in for the SaveableStateRegistry that DelegatingProvider hands on to: wraps the real
// registry and forwards find/contains/entries/lookup to its registerProvider/canBeSaved/
// performSave/consumeRestored.
public final class ProviderDelegate implements SaveableRegistry {
    public final SaveableStateRegistry registry;

    public ProviderDelegate(SaveableStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public SaveableStateRegistry.Entry find(String key, ResourceSource valueProvider) {
        return registry.registerProvider(key, valueProvider);
    }

    @Override
    public boolean contains(Object value) {
        return registry.canBeSaved(value);
    }

    @Override
    public Map entries() {
        return registry.performSave();
    }

    @Override
    public Object lookup(String key) {
        return registry.consumeRestored(key);
    }
}
