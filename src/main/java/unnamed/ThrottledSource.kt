package unnamed

class ThrottledSource(val delegate: PurchaseChecker) : PurchaseChecker {

    var counts: Long = 0L

    var _availableJobs: Long = 0L

    val buffer = ByteQueue()

    override val readBuffer: ByteQueue
        get() {
            transferBuffer()
            return buffer
        }

    override val isExhausted: Boolean
        get() = buffer.isEmpty && delegate.isExhausted

    override suspend fun ensureAvailable(count: Int): Boolean {
        transferBuffer()
        if (buffer.size >= count) return true
        // The delegate is asked only for the shortfall.
        if (delegate.ensureAvailable((count - buffer.size).toInt())) {
            transferBuffer()
            return true
        }
        return false
    }

    // Moves everything the delegate has read into the local buffer and counts the moved bytes.
    fun transferBuffer() {
        syncConsumed()
        val u = delegate.readBuffer
        val moved = buffer.transfer(u)
        counts += moved
    }

    // Adds the bytes taken out of the buffer since the last call to the consumed total.
    fun syncConsumed() {
        // Bytes read since the last sync equal counts minus what is still buffered; for example,
        // counts 100 and 30 left adds 70, and counts becomes 30.
        val j = this._availableJobs
        val l = buffer.size
        this._availableJobs = counts - l + j
        this.counts = l
    }

    override fun cancel(cause: Throwable?) {
        delegate.cancel(cause)
    }

    override fun getFailure(): Throwable? {
        return delegate.getFailure()
    }
}
