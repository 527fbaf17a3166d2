/*
 * Packs the cache key, files to store, cache entry, stats trigger and response into a new
 * CacheWriteTransactionBody on each invoke. It passes that body and the repository's cache
 * database to rda.d and returns its result unchanged.
 */
package unnamed

import com.ustadmobile.libcache.db.UstadCacheDb

/**
 * Runs the cache write for one entry inside a transaction on the cache database.
 */
class CacheWriteTransaction(
    private val cacheRepository: CacheRepository,
    private val cacheKey: String,
    private val containerEntryFilesToStore: Set<*>,
    private val cacheEntryToStore: CacheEntry,
    private val contentEntityStatsTrigger: ContentStatsTrigger,
    private val cacheResponse: NamedText,
) {

    suspend operator fun invoke(): Any? {
        val db: UstadCacheDb = cacheRepository.db
        // The trailing null fills the body's last constructor argument.
        val cacheWriteTransactionBody = CacheWriteTransactionBody(
            cacheRepository,
            cacheKey,
            containerEntryFilesToStore,
            cacheEntryToStore,
            contentEntityStatsTrigger,
            cacheResponse,
            null,
        )
        return rda.d(db, cacheWriteTransactionBody)
    }
}
