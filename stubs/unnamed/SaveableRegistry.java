package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

// Stands in for Compose's SaveableStateRegistry under the member names DelegatingProvider uses
// (find, contains, entries, lookup): the real interface, whose members hand on to those names.
public interface SaveableRegistry extends SaveableStateRegistry {
    SaveableStateRegistry.Entry find(String key, ResourceSource valueProvider);

    boolean contains(Object value);

    Map entries();

    Object lookup(String key);

    @Override
    default SaveableStateRegistry.Entry registerProvider(String key, Function0<?> valueProvider) {
        return find(key, new ResourceSource() {
            @Override
            public Object invoke() {
                return valueProvider.invoke();
            }
        });
    }

    @Override
    default boolean canBeSaved(Object value) {
        return contains(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    default Map<String, List<Object>> performSave() {
        return entries();
    }

    @Override
    default Object consumeRestored(String key) {
        return lookup(key);
    }
}
