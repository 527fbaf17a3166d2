// kotlinx.coroutines.flow's Flow and FlowCollector under the names the compiled flow operators use
// (StatementFlow and SourceFlow: Flow; EffectFlowCollector: FlowCollector). Plain aliases: the work is
// the library's.
package unnamed

typealias StatementFlow = kotlinx.coroutines.flow.Flow<Any?>
typealias SourceFlow<T> = kotlinx.coroutines.flow.Flow<T>
typealias EffectFlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

// More names of the same two types in the flow operators (ChannelFlowCollector, ScopedFlowAdapter,
// SuspendCallWrapper, SuspendDispatcher), and Flow.collect as they call it: upstream(collector).
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
typealias SharedSource = kotlinx.coroutines.flow.Flow<Any?>
typealias UpstreamSource = kotlinx.coroutines.flow.Flow<Any?>
typealias DataFlow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowSink = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias StatementCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias DataCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

suspend operator fun <T> kotlinx.coroutines.flow.Flow<T>.invoke(collector: kotlinx.coroutines.flow.FlowCollector<T>) = collect(collector)

// A Flow whose implementers name collect invoke: collect hands on to it.
interface CollectSource : kotlinx.coroutines.flow.Flow<Any?> {
    suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = invoke(collector)
}
