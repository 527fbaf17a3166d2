/*
 * Exercises the app's OPDS catalogue screens end to end against an in-process SchoolServer that
 * serves canned JSON by path. ScreenDriver is given the manifest path, so the app list loads the
 * maths app, whose learningUnits field points at opds.json beside the manifest. A single ordered
 * flow opens the feed, shares it, picks publications into the playlist twice, searches, and
 * follows a navigation link. Each step waits for on-screen text before acting, because loading and
 * saving happen asynchronously. The playlist is read back through PlaylistStore, using the global
 * Koin context that the activity started.
 */
package world.respect.content

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import world.respect.accounts.waitFor
import world.respect.schoolserver.SchoolServer

/** An app's learning units open as an OPDS catalogue (fetched, stored, shown), items are selected for the playlist, searched, and a navigation link opens the next feed. */
@RunWith(RobolectricTestRunner::class)
class CatalogJobTest {
    /**
     * Each test instance gets a fresh server, which tearDown stops together with Koin.
     */
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun catalogueShowsFeedSearchesAndFollowsLinks() {
        server.objects["apps/maths/manifest.json"] = json("""{"name":"Maths Fun","license":"MIT","learningUnits":"opds.json","defaultLaunchUri":"index.html"}""")
        // The feed's self link is absolute, so the shared text can be compared with the full URL.
        // Navigation and publication hrefs are relative to the feed: "s.json" becomes server.url +
        // "apps/maths/s.json", as asserted below.
        server.objects["apps/maths/opds.json"] = json("""{"metadata":{"title":"Maths units"},"links":[{"href":"${server.url}apps/maths/opds.json","rel":["self"]}],
            "navigation":[{"href":"more.json","title":"More units"}],
            "publications":[{"metadata":{"title":"Counting"},"links":[{"href":"c.json"}]},{"metadata":{"title":"Shapes"},"links":[{"href":"s.json"}]}]}""")
        server.objects["apps/maths/more.json"] = json("""{"metadata":{"title":"Advanced units"},"links":[{"href":"more.json","rel":["self"]}],
            "publications":[{"metadata":{"title":"Fractions"},"links":[{"href":"f.json"}]}]}""")
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json"))
        app.openLink("RespectAppList")
        // waitFor returns its argument once that text is on screen, so it can be passed straight
        // to click.
        app.click(app.waitFor("Learning units"))
        app.waitFor("Maths units")
        assertTrue(app.texts().containsAll(listOf("More units", "Counting", "Shapes")))
        // The feed header (ShareActionsKt): Share hands the feed's link to the share sheet
        app.click("Share")
        // The share sheet is a chooser whose EXTRA_INTENT holds the real share intent, so the text
        // is read from that inner intent.
        val shared = app.started().getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("${server.url}apps/maths/opds.json", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))

        // Select items: the same feed opened to pick publications for the playlist (ActionTask 4 posts them, the host adds them)
        app.click("Add to playlist")
        app.click(app.waitFor("Shapes"))
        app.click(app.waitFor("Add 1 to playlist"))
        app.waitFor("Add to playlist")
        val store = PlaylistStore(app.activity, GlobalContext.get())
        // The playlist is saved asynchronously, so this polls until load returns a stored
        // playlist.
        app.controller.waitFor { runBlocking { store.load() } != null }
        assertEquals(listOf("${server.url}apps/maths/s.json"), runBlocking { store.load() }!!.publications.single().links.map { it.href })
        // Opened again, the picker starts with nothing picked: one pick adds one unit
        app.click("Add to playlist")
        app.waitFor("Counting")
        // The count button only appears once something is picked, so its absence shows the
        // selection started empty.
        assertTrue("Add 1 to playlist" !in app.texts())
        app.click("Counting")
        app.click(app.waitFor("Add 1 to playlist"))
        app.waitFor("Add to playlist")
        app.controller.waitFor { runBlocking { store.load() }!!.publications.size > 1 }
        // Publications keep pick order: Shapes from the first round, then Counting, compared by
        // their last path segment.
        assertEquals(listOf("s.json", "c.json"), runBlocking { store.load() }!!.publications.map { it.links.single().href.substringAfterLast('/') })

        // The first node that accepts SetText is taken as the search field. Setting "shap" should
        // leave Shapes and drop Counting.
        app.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("shap"))
        app.waitFor("shap")
        val searched = app.texts()
        assertTrue("texts: $searched", "Shapes" in searched && "Counting" !in searched)
        // Clearing the search brings back the full list, so Counting reappears.
        app.click("Clear search")
        app.waitFor("Counting")

        // Following the relative navigation link loads more.json, whose title replaces the header.
        app.click("More units")
        app.waitFor("Advanced units")
        assertTrue("Fractions" in app.texts())
        app.close()
    }
}
