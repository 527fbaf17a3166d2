/*
 * Sends one reply message for an HTTP IPC request back to a client Messenger, after logging the
 * service name, request method, URL and action. The message has what set to 2, arg1 set to the
 * stored argument and the bundle as its data. Any failure, such as the RemoteException that
 * Messenger.send declares, is rethrown unchanged and unchecked.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import org.openeel.libcache.ipc.server.HttpIpcService;

public final class ReplyRunnable implements Runnable {
    public final HttpIpcService service;
    public final IpcRequest request;
    public final String action;
    public final Messenger replyMessenger;
    public final int argument;
    public final Bundle payload;

    public ReplyRunnable(HttpIpcService service, IpcRequest request, String action, Messenger replyMessenger, int argument, Bundle payload) {
        this.service = service;
        this.request = request;
        this.action = action;
        this.replyMessenger = replyMessenger;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            Log.d("HttpIpc", service.name + ":" + request.method + " " + request.url + " " + action + " ");
            // Message.obtain takes a message from the platform pool instead of allocating a new
            // one.
            Message msg = Message.obtain();
            msg.what = 2;
            msg.arg1 = argument;
            msg.setData(payload);
            replyMessenger.send(msg);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, and the throw here satisfies the compiler's need
            // for this branch to end.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
