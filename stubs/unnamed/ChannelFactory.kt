// Stands in for kotlinx.coroutines' Channel() factory in its $default form (mask bit 1: default
// capacity, bit 2: default overflow, bit 4: no undelivered-element handler), handing on to the
// real Channel(); ChannelBuffer is that real channel with a non-suspending send for Java callers
// (trySend: delivered only when the channel can take it now). Its three-int form
// (replay, extra buffer, overflow) is the other flow factory, MutableSharedFlow(), for a RequestSink.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

object ChannelFactory {
    @JvmStatic
    fun create(replay: Int, extraBufferCapacity: Int, overflow: BufferOverflow): RequestSink =
        RequestSink(MutableSharedFlow(replay, extraBufferCapacity, overflow))

    @JvmStatic
    fun create(capacity: Int, overflow: BufferOverflow?, onUndelivered: ((Any?) -> Unit)?, mask: Int): ChannelBuffer =
        ChannelBuffer(
            Channel(
                if (mask and 1 != 0) Channel.RENDEZVOUS else capacity,
                if (mask and 2 != 0 || overflow == null) BufferOverflow.SUSPEND else overflow,
                if (mask and 4 != 0) null else onUndelivered,
            )
        )
}

class ChannelBuffer(private val channel: Channel<Any?>) : Channel<Any?> by channel {
    @JvmName("send")
    fun sendNow(value: Any?) {
        // A full or closed channel loses the value without any sign here, while the library's send
        // suspends until there is room and throws on a closed channel.
        channel.trySend(value)
    }
}

/** The handle ContentHolder gives its content: close() ends the shown item. */
interface CloseableChannel {
    fun close()
}
