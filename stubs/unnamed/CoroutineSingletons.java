package unnamed;

// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons, which Kotlin code cannot name:
// COROUTINE_SUSPENDED is the real marker.
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
