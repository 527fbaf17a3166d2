/*
 * Executor that posts each runnable to a Handler, with kind set by the constructor: 0 uses a
 * Handler on the main looper, 1 a caller-supplied Handler, 2 an AppHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final byte kind;

    public final Handler handler;


    public MainThreadExecutor() {

        this.kind = 0;

        Handler handler = new Handler(Looper.getMainLooper());

        this.handler = handler;
    }


    @Override
    public final void execute(final Runnable runnable) {
        byte b;
        b = this.kind;

        switch (b) {
            case 0:
                this.handler.post(runnable);
                return;
            case 1:

                runnable.getClass();
                // Handler.post returns false when its looper is exiting; only kind 1 checks this
                // and passes the handler to ValidationUtils.reportRejected.
                if (!this.handler.post(runnable)) {
                    ValidationUtils.reportRejected(this.handler);
                }
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }

    public MainThreadExecutor(final Handler handler) {
        super();

        this.kind = 1;

        handler.getClass();
        this.handler = handler;
    }

    public MainThreadExecutor(final AppHandler handler) {
        this.kind = 2;
        this.handler = handler;
    }
}
