// Stands in for kotlinx.coroutines' Channel(capacity, onBufferOverflow, onUndeliveredElement) factory and the
// channel it makes, under the names LoadingJobController uses: EventChannel wraps the real Channel.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import java.util.concurrent.CancellationException

class EventChannel(@JvmField val channel: Channel<Any?>) {
    fun cancelWith(cause: CancellationException?, @Suppress("UNUSED_PARAMETER") force: Boolean) = channel.cancel(cause)
    fun close(cause: Throwable?): Boolean = channel.close(cause)
    /**
     * The trySend result is dropped, so a full or closed channel silently loses the element, where
     * SendChannel.offer returned false or threw.
     */
    fun offer(element: Any?) { channel.trySend(element) }
    /** The events as a flow that can be collected once. */
    fun asFlow(): Flow<Any?> = channel.consumeAsFlow()
}

object EventChannels {
    @JvmStatic
    fun create(capacity: Int, overflow: BufferOverflow, onUndelivered: ((Any?) -> Unit)?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        EventChannel(Channel(capacity, overflow, onUndelivered))
}
