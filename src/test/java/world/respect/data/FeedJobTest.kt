/*
 * Checks, under Robolectric, the account scope's OpdsFeedRepository. An unstored feed is
 * NOT_FOUND. A stored feed comes back with its ETag header. A matching If-None-Match, or an
 * If-Modified-Since later than the stored Last-Modified, gives NOT_MODIFIED. A feed is also found
 * by the URL it was stored under.
 */
package world.respect.data

import io.ktor.http.Headers
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.RobolectricTestRunner
import unnamed.*
import world.respect.di.SchoolScope

/** An OPDS feed cached and loaded again through the account's OpdsFeedRepository, with ETag / Last-Modified. */
@RunWith(RobolectricTestRunner::class)
class FeedJobTest {

    /**
     * Stops the global Koin context that the test reads through GlobalContext.get().
     */
    @After
    fun tearDown() = stopKoin()

    private val feedJson = """{"metadata":{"title":"Library"},
        "links":[{"href":"http://127.0.0.1:8095/opds.json","rel":["self"],"type":"application/opds+json"}],
        "publications":[{"metadata":{"title":"Maths 1","identifier":"urn:m1"},"links":[{"href":"m1.json","rel":["http://opds-spec.org/acquisition"]}]}],
        "groups":[{"metadata":{"title":"New"},"publications":[{"metadata":{"title":"Art","identifier":"urn:a"},"links":[{"href":"a.json"}]}]}]}"""

    @Test
    fun feedStoredThenLoadedOrNotModified() = runBlocking {
        val koin = GlobalContext.get()
        val school = "http://127.0.0.1:8095/"
        val schoolScope = koin.getOrCreateScope("s:$school", SchoolScope)
        // The account scope is linked to the school scope, so definitions that the account scope
        // lacks are looked up in the school scope.
        val repo = koin.createScope("a:p-1@$school", TypeQualifier(AccountScope::class)).apply { linkTo(schoolScope) }.get<OpdsFeedRepository>()
        val url = NamedText(Url("http://127.0.0.1:8095/opds.json"))
        val feed = Json.decodeFromString(ItemList.serializer(), feedJson)
        // Before any update, loading gives a NoDataState rather than data.
        assertEquals(FeedStatus.NOT_FOUND, (repo.loadFeed(url, QueryOptions()) as NoDataState).state)

        // The stored ETag keeps its quotes, as it appears in an HTTP header.
        repo.updateFeedInTransaction(url, DataReadyState(feed, ResponseMetadata(lastModified = 1_700_000_000_000, etag = "\"e1\"")))
        val loaded = repo.loadFeed(url, QueryOptions()) as DataReadyState<*>
        assertEquals(feed, loaded.data)
        // The loaded metadata gives the stored ETag back under the "ETag" header name.
        assertEquals("\"e1\"", (loaded.metaInfo.headers as Headers)["ETag"])

        // The request's conditional headers go in the QueryOptions map. Matching them against the
        // stored entry answers NOT_MODIFIED without data.
        val sameEtag = repo.loadFeed(url, QueryOptions(mapOf("If-None-Match" to "\"e1\"")))
        assertEquals(FeedStatus.NOT_MODIFIED, (sameEtag as NoDataState).state)
        val notSince = repo.loadFeed(url, QueryOptions(mapOf("If-Modified-Since" to "Wed, 15 Nov 2023 00:00:00 GMT")))
        assertEquals(FeedStatus.NOT_MODIFIED, (notSince as NoDataState).state)
        // If-None-Match wins over If-Modified-Since
        val otherEtag = repo.loadFeed(url, QueryOptions(mapOf("If-None-Match" to "\"e2\"", "If-Modified-Since" to "Wed, 15 Nov 2023 00:00:00 GMT")))
        // The ETag differs here, so the full feed comes back, even though the date alone gave
        // NOT_MODIFIED above.
        assertEquals(feed, (otherEtag as DataReadyState<*>).data)

        // Found again by the URL it was requested by, where that differs from its self link
        val latest = NamedText(Url("http://127.0.0.1:8095/latest.json"))
        // Stored under latest.json, although the feed's self link names opds.json.
        repo.updateFeedInTransaction(latest, DataReadyState(feed, ResponseMetadata(lastModified = 1_700_000_000_000, etag = "\"e1\"")))
        assertEquals(feed, (repo.loadFeed(latest, QueryOptions()) as DataReadyState<*>).data)
    }
}
