/*
 * Gives view models a non-suspending way to post requests to the screen: RequestSink wraps a
 * mutable shared flow and exposes it read-only.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The requests a view model sends to its activity (EventChannelHolder): an EventSource. */
interface EventStore : EventSource

/** Requests for the activity, on a shared flow that the screen collects; send never suspends. */
class RequestSink(private val shared: MutableSharedFlow<Any>) {
    /**
     * tryEmit returns false when the flow cannot take the request at once, and send ignores that
     * result.
     */
    fun send(request: Any) { shared.tryEmit(request) }
    val flow: SharedFlow<Any> get() = shared.asSharedFlow()
}

/** kotlinx.coroutines' asSharedFlow() of a request sink. */
object FlowConverter {
    @JvmStatic fun toSharedFlow(sink: RequestSink): SharedFlow<Any> = sink.flow
}
