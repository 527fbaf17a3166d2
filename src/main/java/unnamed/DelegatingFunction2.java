/*
 * A two-argument function object that replays one of two stored calls: tag 0 forwards its captured
 * fields to Operations.apply, and any other tag forwards them to Dispatcher.dispatch. Each
 * constructor sets the tag and fills the shared Object fields with differently typed values, so
 * invoke casts state, handler and callback back according to the tag. The first argument of invoke
 * is cast to Composer and the second is ignored.
 */
package unnamed;

import kotlin.Unit;

public final class DelegatingFunction2 implements CoroutineFunction {
    public final Context2 scope;
    public final boolean isEnabled;
    public final boolean isDebug;
    /**
     * Holds a Store under tag 0 and a StateHolder under tag 1; callback likewise holds a Value or
     * a Callback, so a wrong tag would fail on the cast in invoke.
     */
    public final Object state;
    public final Object handler;
    public final Object callback;
    public final int mode;
    public final byte tag;

    // tag 0
    public DelegatingFunction2(Store state, ResultCallback handler, Context2 scope, boolean isEnabled, boolean isDebug, Value callback, int mode) {
        this.tag = 0;
        this.state = state;
        this.handler = handler;
        this.scope = scope;
        this.isEnabled = isEnabled;
        this.isDebug = isDebug;
        this.callback = callback;
        this.mode = mode;
    }

    // tag 1
    public DelegatingFunction2(Context2 scope, boolean isEnabled, boolean isDebug, StateHolder state, ResultCallback handler, Callback callback, int mode) {
        this.tag = 1;
        this.scope = scope;
        this.isEnabled = isEnabled;
        this.isDebug = isDebug;
        this.state = state;
        this.handler = handler;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object request, Object flags) {
        switch (this.tag) {
            case 0:
                // The mode is ORed with 1 before Flags.normalize, so the value it receives always
                // has its lowest bit set; mode 4 becomes 5, while mode 5 stays 5.
                Operations.apply(
                        (Store) this.state,
                        (ResultCallback) this.handler,
                        this.scope,
                        this.isEnabled,
                        this.isDebug,
                        (Value) this.callback,
                        (Composer) request,
                        Flags.normalize(this.mode | 1)
                );
                return Unit.INSTANCE;
            default:
                Dispatcher.dispatch(
                        this.scope,
                        this.isEnabled,
                        this.isDebug,
                        (StateHolder) this.state,
                        (ResultCallback) this.handler,
                        (Callback) this.callback,
                        (Composer) request,
                        Flags.normalize(this.mode | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
