package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlinx.io.Buffer
import kotlinx.io.Source

@OptIn(InternalAPI::class)
class ThrottledSource(val delegate: ByteReadChannel) : ByteReadChannel {

    var counts: Long = 0L

    var consumed: Long = 0L

    val buffer = Buffer()

    override val readBuffer: Source
        get() {
            transferBuffer()
            return buffer
        }

    override val isClosedForRead: Boolean
        get() = buffer.exhausted() && delegate.isClosedForRead

    override suspend fun awaitContent(count: Int): Boolean {
        transferBuffer()
        if (buffer.size >= count) return true
        // The delegate is asked only for the shortfall.
        if (delegate.awaitContent((count - buffer.size).toInt())) {
            transferBuffer()
            return true
        }
        return false
    }

    // Moves everything the delegate has read into the local buffer and counts the moved bytes.
    fun transferBuffer() {
        syncConsumed()
        val u = delegate.readBuffer
        val moved = buffer.transferFrom(u)
        counts += moved
    }

    // Adds the bytes taken out of the buffer since the last call to the consumed total.
    fun syncConsumed() {
        // Bytes read since the last sync equal counts minus what is still buffered; for example,
        // counts 100 and 30 left adds 70, and counts becomes 30.
        val j = this.consumed
        val l = buffer.size
        this.consumed = counts - l + j
        this.counts = l
    }

    override fun cancel(cause: Throwable?) {
        delegate.cancel(cause)
    }

    override val closedCause: Throwable?
        get() = delegate.closedCause
}
