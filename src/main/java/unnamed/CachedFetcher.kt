package unnamed

import io.ktor.client.HttpClient
import kotlin.time.Duration

/**
 * Looks up the country of a school's address with the geo lookup at [request] (the setting
 * `geoip_url`), by the address's host; answers are cached per host, failed ones are asked again.
 */
class CachedFetcher(
    @JvmField val source: HttpClient,
    @JvmField val request: NamedText,
) {
    @JvmField
    val cache: ResultCache

    /** The client and the lookup's address without its trailing slash, as MultiStepSuspendLambda (1) reads them. */
    val httpClient: HttpClient get() = source
    val baseUrl: String get() = request.text.trimEnd('/')

    init {
        val ttl = Duration.INFINITE
        // Both durations use the same default.
        cache = ResultCache(ttl, ttl, -1L, null)
    }

    /** The country code of [ru]'s host, or null when the lookup fails. */
    suspend fun fetchCached(ru: NamedText): Any? {
        val s = ru.url.host
        val cache = this.cache
        val cached = cache.get(s) as CountryResponse?
        if (cached?.status != "success") {
            cache.remove(s)
        }
        val block = MultiStepSuspendLambda(1.toByte(), ru, s, this)
        // The per-key lock serializes loads of the same name.
        val result = cache.keyedLock.withKey(s, CacheLoadBlock(cache, s, block, null, 3.toByte()))
        // A non-success outcome yields null rather than its value.
        val outcome = if ((result as CountryResponse).status == "success") result else null
        if (outcome != null) {
            return outcome.countryCode
        }
        return null
    }
}
