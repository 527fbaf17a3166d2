// Stands in for cache4k's in-memory cache (io.github.reactivecircus.cache4k, which the registry here
// does not serve), written from its callers (CachedFetcher): entries expire a set time after their
// write or their last read, and keyedLock runs one load per key at a time (kotlinx.coroutines Mutex).
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class ResultCache(
    val expireAfterWrite: Duration,
    val expireAfterAccess: Duration,
    val maxSize: Long,
    timeSource: TimeSource?,
) {
    private class Entry(val value: Any, val written: TimeMark, @Volatile var read: TimeMark)

    private val clock = timeSource ?: TimeSource.Monotonic
    private val entries = ConcurrentHashMap<Any, Entry>()
    @JvmField val keyedLock = KeyedLock()

    fun get(key: Any): Any? {
        val entry = entries[key] ?: return null
        if (entry.written.elapsedNow() >= expireAfterWrite || entry.read.elapsedNow() >= expireAfterAccess) {
            entries.remove(key, entry)
            return null
        }
        entry.read = clock.markNow()
        return entry.value
    }

    fun put(key: Any, value: Any) {
        val now = clock.markNow()
        entries[key] = Entry(value, now, now)
        // Past maxSize this stub drops an arbitrary other key (the map's first in iteration),
        // where cache4k evicts the least recently used entry.
        if (maxSize >= 0 && entries.size > maxSize) entries.keys.firstOrNull { it != key }?.let { entries.remove(it) }
    }

    fun remove(key: Any) {
        entries.remove(key)
    }
}

/** One lock per key: loads of the same key wait for each other, other keys run at once. */
class KeyedLock {
    private val locks = ConcurrentHashMap<Any, Mutex>()

    suspend fun withKey(key: Any, block: suspend () -> Any?): Any? = locks.getOrPut(key) { Mutex() }.withLock { block() }
}

/** The cache's get(key, loader): the cached value, else the loader's, which is then cached. */
class CacheLoadBlock(
    val cache: ResultCache,
    val key: Any,
    val loader: suspend () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = cache.get(key) ?: loader()?.also { cache.put(key, it) }
}
