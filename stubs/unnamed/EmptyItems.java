package unnamed;

import java.util.List;

// Stands in for kotlin.collections.EmptyList under an invented name: INSTANCE is the real one.
public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
