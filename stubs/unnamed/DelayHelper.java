package unnamed;

import kotlin.coroutines.Continuation;

// Stands in for kotlinx.coroutines.DelayKt.delay (the suspend function, called with its frame):
// it hands on to it.
public final class DelayHelper {
    private DelayHelper() {
    }

    public static Object delay(long millis, Continuation frame) {
        return kotlinx.coroutines.DelayKt.delay(millis, frame);
    }
}
