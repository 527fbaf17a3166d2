package unnamed

class CachedFetcher(
    @JvmField val source: FetchSource,
    @JvmField val request: NamedText,
) {
    @JvmField
    val cache: ResultCache

    init {
        val ttl = Durations.DEFAULT
        // Both durations use the same default.
        cache = ResultCache(ttl, ttl, -1L, null)
    }

    suspend fun fetchCached(ru: NamedText): Any? {
        val s = ru.name
        val cache = this.cache
        val cached = cache.get(s) as FetchOutcome?
        if (cached?.status != "success") {
            cache.remove(s)
        }
        val block = FetchBlock(1.toByte(), null, ru, s, this)
        // The per-key lock serializes loads of the same name.
        val result = cache.keyedLock.withKey(s, CacheLoadBlock(cache, s, block, null, 3.toByte()))
        // A non-success outcome yields null rather than its value.
        val outcome = if ((result as FetchOutcome).status == "success") result else null
        if (outcome != null) {
            return outcome.value
        }
        return null
    }
}
