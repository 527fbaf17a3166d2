/*
 * Runs a stored reply through its owner's callback handler when run() is called. The handler is
 * read from callbackOwner.callback at run time, not at construction, so a handler assigned after
 * this runnable is built is still used.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final byte $r8$classId;
    public final CallbackOwner this$0;
    public final CallbackEvent $reply;

    public CallbackRunnable(CallbackOwner callbackOwner, CallbackEvent reply, byte i) {
        this.$r8$classId = i;
        this.this$0 = callbackOwner;
        this.$reply = reply;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so any $r8$classId value ends in the same handler call.
        switch (this.$r8$classId) {
            case 0: {
                CallbackHandler handler = this.this$0.callback;
                // If no handler has been set, the uninitialized-property path is taken with the
                // name "callback" and the reply is never handed on.
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                handler.handle(this.$reply);
                return;
            }
            default: {
                CallbackHandler handler2 = this.this$0.callback;
                if (handler2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                handler2.handle(this.$reply);
                return;
            }
        }
    }
}
