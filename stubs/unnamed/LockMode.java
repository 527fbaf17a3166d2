package unnamed;

import kotlin.LazyThreadSafetyMode;

// Stands in for the constants of kotlin.LazyThreadSafetyMode under an invented name: each is the
// real constant.
public final class LockMode {
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;
    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LockMode() {
    }
}
