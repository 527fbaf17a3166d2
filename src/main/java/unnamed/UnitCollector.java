/*
 * A shared flow that emits nothing: collect returns nt7.a at once and never calls the collector.
 */
package unnamed;

public final class UnitCollector implements kotlinx.coroutines.flow.Flow {
    public static final UnitCollector INSTANCE = new UnitCollector();

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return nt7.a;
    }
}
