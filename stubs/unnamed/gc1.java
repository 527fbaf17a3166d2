package unnamed;

// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons under another invented name: the
// real COROUTINE_SUSPENDED marker (see CoroutineState).
public final class gc1 {
    public static final Object COROUTINE_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;

    private gc1() {
    }
}
