// Stands in for kotlinx.coroutines' flow operators as MultiStepCoroutine names them: CombinedFlow is
// combine(flow1, flow2, transform) with a compiled transform (Function3, continuation last), and
// FlowCollecting.collectWith is Flow.collect called with an explicit continuation. Both hand on to
// the real kotlinx.coroutines flows.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedFlow(first: Flow<Any?>, second: Flow<Any?>, transform: Function3<Any?, Any?, Any?, Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Flow<Any?> by combine(first, second, { a, b -> suspendCoroutineUninterceptedOrReturn { transform.invoke(a, b, it) } })

object FlowCollecting {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectWith(flow: Flow<*>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { (flow as Flow<Any?>).collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
