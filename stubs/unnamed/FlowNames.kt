// kotlinx.coroutines.flow's Flow and FlowCollector under the names the compiled flow operators use
// (StatementFlow and SourceFlow: Flow; EffectFlowCollector: FlowCollector). Plain aliases: the work is
// the library's.
package unnamed

typealias StatementFlow = kotlinx.coroutines.flow.Flow<Any?>
typealias SourceFlow<T> = kotlinx.coroutines.flow.Flow<T>
typealias EffectFlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
