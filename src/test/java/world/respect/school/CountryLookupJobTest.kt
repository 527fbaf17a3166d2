/*
 * Checks the country lookup for a school's host. The geoip_url preference is pointed at the test
 * server, which holds a success answer for school.example. Two addresses on that host give the
 * same country code, and only one request reaches the server. A host the server has no answer for
 * gives null.
 */
package world.respect.school

import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CachedFetcher
import unnamed.NamedText
import world.respect.schoolserver.SchoolServer

/** The country of a school's address comes from the geo lookup at `geoip_url`, once per host. */
@RunWith(RobolectricTestRunner::class)
class CountryLookupJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun countryOfSchoolHostLookedUpOnceAndFailureGivesNull() = runBlocking {
        // commit writes the preference before the lookup is taken from Koin.
        RuntimeEnvironment.getApplication().getSharedPreferences("respect_network", 0).edit().putString("geoip_url", server.url).commit()
        server.objects["json/school.example"] = JsonObject(mapOf("status" to JsonPrimitive("success"),
            "countryCode" to JsonPrimitive("NP"), "country" to JsonPrimitive("Nepal"), "query" to JsonPrimitive("school.example")))
        val lookup = GlobalContext.get().get<CachedFetcher>()
        assertEquals("NP", lookup.fetchCached(NamedText(Url("https://school.example/api/"))))
        assertEquals("NP", lookup.fetchCached(NamedText(Url("https://school.example/other"))))
        // The second address has a different path on the same host. It is answered from the cache,
        // so the server saw one request.
        assertEquals(1, server.requests.count { it.path == "json/school.example" })
        // The server holds no answer for this host, so the lookup gives null instead of throwing.
        assertNull(lookup.fetchCached(NamedText(Url("https://unknown.example/"))))
    }
}
