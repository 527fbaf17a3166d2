package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Handler for BasePendingResult messages: what 1 carries a listener pair, what 2 a result to
 * finish with a status.
 */
public final class PendingResultHandler extends MessageHandler {
    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int i = msg.what;
        if (i == 1) {
            Pair obj = (Pair) msg.obj;
            // The first element is the listener, the second the result it is given.
            ResultListener first = (ResultListener) obj.first;
            try {
                first.onResult((ResultValue) obj.second);
                return;
            } catch (RuntimeException e) {
                throw e;
            }
        }
        if (i == 2) {
            final BasePendingResult basePendingResult2 = (BasePendingResult) msg.obj;
            // Completes the pending result with the timeout status unless it is ready.
            basePendingResult2.forceFailureUnlessReady(Status.RESULT_TIMEOUT);
        } else {
            int msgWhat = msg.what;
            // Unknown codes are logged as a wtf error with a stack trace instead of throwing.
            Log.wtf("BasePendingResult", HashCombiner.joinNumber(msgWhat, "Don't know how to handle message: "), new Exception());
        }
    }

    public PendingResultHandler(Looper looper, byte dummy) {
        super(looper, dummy);
    }
}
