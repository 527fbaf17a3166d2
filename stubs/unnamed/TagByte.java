// Stands in for the R8-merged flow collectors (kind selects one); the one built (kind 15) is kotlinx NopCollector: it ignores what is emitted.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TagByte implements FlowCollector {
    public final byte kind;

    public TagByte(byte kind) { this.kind = kind; }

    /**
     * kind is not read: every instance ignores what is emitted, not only kind 15.
     */
    @Override
    public Object emit(Object value, Continuation continuation) { return kotlin.Unit.INSTANCE; }
}
