/*
 * Connects flow collection to a composable. a() wraps the collector in a BufferedChannelHolder and
 * runs an x9 block on xc4.Default under the shared dd4. Content() renders through state only once
 * the value holder is non-null, and draws nothing while it is still null.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContentHolder implements md7 {
    public final p21 state;
    public final dd4 lock;
    public final j25 value;

    public ContentHolder(p21 content) {
        this.state = content;
        this.lock = new dd4();
        this.value = h09.a(null);
    }

    @Override // unnamed.md7
    public final Object a(FlowCollector collector, Continuation o) {
        BufferedChannelHolder bufferedChannelHolder = new BufferedChannelHolder(collector);
        x9 collectBlock = new x9(this, bufferedChannelHolder, null, (byte) 2);
        // Returns nt7.a when the launched work finishes without suspending, and passes the suspend
        // marker up otherwise.
        Object d = vda.d(new ud3(xc4.Default, this.lock, collectBlock, null, (byte) 1), o);
        if (d != gc1.COROUTINE_SUSPENDED) {
            return nt7.a;
        }
        return d;
    }

    public final void Content(final cm2 content, yn2 composer, final int $changed) {
        composer.Z(723898654);
        int $dirty = $changed | (composer.f(this) ? 32 : 16);
        // Example: $changed 2 with f returning false gives $dirty 18, so ($dirty & 19) equals 18
        // and the second argument is false.
        boolean shouldExecute = composer.O($dirty & 1, ($dirty & 19) != 18);
        if (shouldExecute) {
            BufferedChannelHolder value = (BufferedChannelHolder) this.value.getValue();
            // Returning here registers the byte-0 restart and skips the byte-1 registration at the
            // end.
            if (value == null) {
                ts5 endRestartGroup = composer.r();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new h30(this, content, $changed, (byte) 0);
                    return;
                }
                return;
            }
            FlowCollector collector = value.source;
            this.state.o(value, collector, content, composer, 384);
        } else {
            composer.R();
        }
        ts5 endRestartGroup2 = composer.r();
        if (endRestartGroup2 != null) {
            endRestartGroup2.d = new h30(this, content, $changed, (byte) 1);
        }
    }
}
