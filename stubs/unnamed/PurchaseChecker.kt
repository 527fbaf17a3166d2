// Stands in for Ktor's ByteReadChannel under its renamed members; ByteQueue is kotlinx.io's real
// Buffer, which does the buffering.
package unnamed

typealias ByteQueue = kotlinx.io.Buffer

val ByteQueue.isEmpty: Boolean get() = exhausted()

fun ByteQueue.transfer(source: kotlinx.io.Buffer): Long = transferFrom(source)

interface PurchaseChecker {
    val readBuffer: ByteQueue
    val isExhausted: Boolean
    suspend fun ensureAvailable(count: Int): Boolean
    fun cancel(cause: Throwable?)
    fun getFailure(): Throwable?
    fun check(): Boolean = isExhausted
}
