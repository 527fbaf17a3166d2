// Stands in for kotlinx.coroutines.flow.Flow under an obfuscated name: its collect is named a; the
// real Flow's collect hands on to it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface md7 extends kotlinx.coroutines.flow.Flow<Object> {
    Object a(FlowCollector collector, Continuation o);

    @Override
    default Object collect(FlowCollector collector, Continuation completion) {
        return a(collector, completion);
    }
}
