// Stands in for kotlinx.coroutines' flow body, `suspend FlowCollector<T>.() -> Unit` (what flow { }
// and its operators run): it IS the real Function2 of collector and continuation. Implementers write
// invoke(FlowCollector, Continuation2); a library continuation is handed on through a pass-through
// frame (ResultFrame), so the result reaches it unchanged.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendCallback extends Function2<Object, Object, Object> {
    Object invoke(FlowCollector collector, Continuation2 continuation);

    @Override
    default Object invoke(Object collector, Object continuation) {
        Continuation2 frame = continuation instanceof Continuation2 ? (Continuation2) continuation : new ResultFrame((Continuation) continuation);
        return invoke((FlowCollector) collector, frame);
    }
}
