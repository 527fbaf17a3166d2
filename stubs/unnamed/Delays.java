package unnamed;

import kotlin.coroutines.Continuation;

// Stands in for kotlinx.coroutines' delay as compiled code calls it (with its continuation): the real delay.
public final class Delays {
    private Delays() {
    }

    public static Object delayFor(long timeMillis, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }
}
