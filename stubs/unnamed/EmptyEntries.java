package unnamed;

import java.util.Set;

// Stands in for kotlin.collections.EmptySet under an invented name: INSTANCE is the real one.
public final class EmptyEntries {
    public static final Set INSTANCE = kotlin.collections.EmptySet.INSTANCE;

    private EmptyEntries() {
    }
}
