/*
 * Fetches a JSON object through the HttpClient that the app registered in Koin while a
 * SchoolServer serves it. It then stops the server and fetches again, expecting the cached copy.
 */
package world.respect.share

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import world.respect.schoolserver.SchoolServer

/** The app's HTTP client keeps what it fetched and answers from it when the server can't be reached. */
@RunWith(RobolectricTestRunner::class)
class HttpCacheJobTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun fetchedContentIsServedOfflineFromTheCache() = runBlocking {
        // The server is local to this test and is stopped midway, so tearDown only stops Koin.
        val server = SchoolServer()
        server.objects["lesson.json"] = JsonObject(mapOf("title" to JsonPrimitive("Fractions")))
        val client = GlobalContext.get().get<HttpClient>()
        val url = "${server.url}lesson.json"
        val online = client.get(url)
        val text = online.bodyAsText()
        assertTrue(text, "Fractions" in text)
        // The first answer comes from the server itself, so it carries no X-Cache header.
        assertNull(online.headers["X-Cache"])
        server.stop()
        val offline = client.get(url)
        assertEquals(listOf("HIT", text), listOf(offline.headers["X-Cache"], offline.bodyAsText()))
        // Nothing was ever cached for this URL, so with the server stopped the request fails.
        assertTrue(runCatching { client.get("${server.url}never-fetched.json") }.isFailure)
    }
}
