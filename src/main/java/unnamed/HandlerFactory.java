/*
 * Creates Android handlers whose messages are asynchronous, so they are not held back by
 * synchronization barriers. At class load it also tries to wrap a handler for the main looper in a
 * coroutine HandlerContext. On API 28 and above it calls the createAsync factory reflectively.
 * Below that it uses the constructor that takes an async flag, falling back to a plain handler if
 * that constructor does not exist. Any other reflection failure is rethrown unchecked.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import kotlin.Result;
import kotlinx.coroutines.android.HandlerContext;

public abstract class HandlerFactory {
    public static final int FLAGS;
    private static volatile Choreographer choreographer;

    static {
        FLAGS = 0;
        Object holder;
        // A failure while building the main-looper context is captured as Result.Failure rather
        // than thrown, so class initialization still completes.
        try {
            holder = new HandlerContext(createHandler(Looper.getMainLooper()), null);
        } catch (Throwable e) {
            holder = new Result.Failure(e);
        }
        HandlerContext mainHandler = (HandlerContext) (holder instanceof Result.Failure ? null : holder);
    }

    // Prefers an asynchronous handler, falling back to a plain one when none is available
    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Class[] parameterTypes = {Looper.class};
                // Called reflectively, with a null receiver because createAsync is static, and the
                // result is cast to Handler.
                Object invoke = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
                invoke.getClass();
                return (Handler) invoke;
            }
            Constructor<Handler> declaredConstructor;
            try {
                declaredConstructor = Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
            // Passing TRUE as the third argument requests asynchronous messages, and the callback
            // is null.
            return declaredConstructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unchecked cast that lets checked reflection exceptions escape without being declared; it
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
