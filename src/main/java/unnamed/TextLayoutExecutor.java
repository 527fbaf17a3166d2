/*
 * Decides during composition whether text layout work should go to an Executor supplied through
 * executorProvider. When it does, the method reads the layout direction and density from
 * composition locals and submits a TextLayoutTask carrying the callback.
 */
package unnamed;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class TextLayoutExecutor {
    public static final ExecutorProvider executorProvider = new ExecutorProvider(new DefaultProviders((byte) 16), (byte) 1);
    public static Boolean hasAvailableCores;

    public static final void runOnExecutor(TextRequest request, TextAppearance style, TextLayoutCallback callback, List list, Composer composer) {
        Executor executor = (Executor) composer.consume(executorProvider);
        if (executor == null || !shouldUseExecutor(request.text.length())) {
            // Both branches open and close a replace group, each with its own key, so the
            // composition keeps a balanced structure whichever branch runs.
            composer.startReplaceGroup(-517090505);
            composer.endReplaceGroup(false);
        } else {
            composer.startReplaceGroup(-518737659);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection);
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            try {
                executor.execute(new TextLayoutTask(style, layoutDirection, list, request, density, callback, (byte) 0));
            } catch (RejectedExecutionException ignored) {
            }
            composer.endReplaceGroup(false);
        }
    }

    public static final boolean shouldUseExecutor(int textLength) {
        // Returns true only on API 28 or later, for lengths from 8 to 999, with at least four
        // processors. For example, length 500 on an eight-core device gives true, while lengths 5
        // or 1000 give false.
        if (Build.VERSION.SDK_INT >= 28 && textLength >= 8 && textLength < 1000) {
            Boolean cached = hasAvailableCores;
            if (cached == null) {
                // The processor check runs once and is cached in the static field, so later calls
                // skip the Runtime query.
                cached = Boolean.valueOf(Runtime.getRuntime().availableProcessors() >= 4);
                hasAvailableCores = cached;
            }
            if (cached.booleanValue()) {
                return true;
            }
        }
        return false;
    }
}
