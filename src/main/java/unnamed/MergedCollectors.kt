/*
 * Gives the flow operators FlowCollector objects that hold their downstream collector and, for
 * some classes, a holder, an action, a scope or a callback. Fields are @JvmField so Java callers
 * reach them directly. All the classes share MissingCollector, which carries a class name and a
 * kind byte for its error message.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// The collectors that the flow operators (ChannelFlowCollector, ScopedFlowAdapter, SuspendCallWrapper,
// SuspendDispatcher, TransformingFlow, StateCollector) hand their downstream to: merged FlowCollector
// lambdas (one class, many kinds) in no first-commit file. Each keeps what its caller passes; what a
// kind does with a value is unknown, so emit says so.
abstract class MissingCollector(private val name: String, private val kind: Byte) : FlowCollector<Any?> {
    /**
     * Always throws UnsupportedOperationException naming the class and kind, so the first value
     * emitted fails the coroutine that collects it.
     */
    override suspend fun emit(value: Any?) =
        throw UnsupportedOperationException("$name kind $kind: the collector's body is in no first-commit file")
}

class SinkWrapper(@JvmField val downstream: FlowCollector<*>, kind: Byte) : MissingCollector("SinkWrapper", kind)
/**
 * holder is a Ref.ObjectRef, a mutable cell whose value the caller and this collector share.
 */
class StatefulSink(@JvmField val holder: Ref.ObjectRef<Any?>, @JvmField val downstream: FlowCollector<*>, kind: Byte) :
    MissingCollector("StatefulSink", kind)
class ForwardingCollector(@JvmField val downstream: FlowCollector<*>, kind: Byte) : MissingCollector("ForwardingCollector", kind)
class CollectorStep(@JvmField val downstream: FlowCollector<*>, kind: Byte) : MissingCollector("CollectorStep", kind)
class StatementRequest(@JvmField val downstream: FlowCollector<*>, kind: Byte) : MissingCollector("StatementRequest", kind)
/**
 * Besides the downstream collector, this keeps the CoroutineFunction that the caller passes in.
 */
class TransformCollector(@JvmField val downstream: FlowCollector<*>, @JvmField val action: CoroutineFunction, kind: Byte) :
    MissingCollector("TransformCollector", kind)

// StateCollector's collectors, its callback and the store that its non-zero modes collect through.
class CollectBlock(@JvmField val scope: CoroutineScopeBase, @JvmField val callback: StoreCallback, continuation: Any?) :
    MissingCollector("CollectBlock", 0)
/**
 * Both block collectors pass kind 0 and ignore the continuation argument.
 */
class SharedCollectBlock(@JvmField val scope: CoroutineScopeBase, @JvmField val callback: StoreCallback, continuation: Any?) :
    MissingCollector("SharedCollectBlock", 0)
interface StoreCallback
interface SharedStateStore {
    /**
     * Declared in the shape a suspend function takes when called from Java: an explicit
     * continuation and an Any? result.
     */
    fun collectShared(block: FlowCollector<Any?>, frame: Continuation<Any?>): Any?
}
