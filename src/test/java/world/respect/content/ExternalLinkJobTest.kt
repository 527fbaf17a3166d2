/*
 * Walks the playlist editor behind the EnterLink route through one long ordered flow, against a
 * SchoolServer that serves a maths app and its catalogue. Text fields are addressed by index among
 * the nodes that accept SetText, so each index depends on the form shown at that moment. Each save
 * is confirmed by polling PlaylistStore until the stored playlist has the expected shape, since
 * saving is asynchronous. Midway, the test drains the xAPI write queue and checks that the
 * playlist reached the school as an activity profile document PUT under the store's activity id.
 */
package world.respect.content

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import world.respect.schoolserver.SchoolServer

/** An external link (ActionLambda 0-2, ActionTask 7-8), joined to the playlist (ActionLambda 9, ActionTask 15, then 5 moves, ActionTask 9 cancels a move, 8 removes, 7 removes a section), checked for its required fields, is added to the playlist, saved as an xAPI activity profile document that the write queue sends to the school, then removed again. */
@RunWith(RobolectricTestRunner::class)
class ExternalLinkJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun linkAddedToPlaylistSavedAsXapiDocument() {
        server.objects["apps/maths/manifest.json"] = json("""{"name":"Maths Fun","license":"MIT","learningUnits":"opds.json","defaultLaunchUri":"index.html"}""")
        // Relative hrefs resolve against the feed URL, so "more.json" and "c.json" end up under
        // server.url + "apps/maths/".
        server.objects["apps/maths/opds.json"] = json("""{"metadata":{"title":"Maths units"},"links":[{"href":"${server.url}apps/maths/opds.json","rel":["self"]}],
            "navigation":[{"href":"more.json","title":"More units"}],"publications":[{"metadata":{"title":"Counting"},"links":[{"href":"c.json"}]}]}""")
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json"))
        app.openLink("EnterLink")
        app.waitFor("Playlist title")
        // The playlist's title is required (ActionLambda 3, ActionTask 15)
        fields(app)[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        // The idle after each SetText lets the new value recompose before the next button acts on
        // it.
        app.idle(5)
        app.click("Save")
        app.waitFor("Required")
        fields(app)[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Maths links"))
        app.idle(5)
        app.click("Add link")
        // Next with the link field still empty shows "Required".
        app.click(app.waitFor("Next"))
        app.waitFor("Required")
        // The link is typed with surrounding spaces, and the saved href asserted below has none.
        fields(app)[2].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(" https://videos.example/fractions "))
        app.idle(5)
        app.click("Next")
        app.click(app.waitFor("Done"))
        app.waitFor("Required")
        // At the details step, the third field takes the title and the fifth an image URL, which
        // is saved as the publication's image.
        fields(app).let { f ->
            f[2].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Fractions video"))
            f[4].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("https://videos.example/f.png"))
        }
        app.idle(5)
        app.click("Done")
        app.waitFor("Fractions video")
        // A learning unit picked from an app's catalogue (ActionTask 11, then the catalogue's ActionTask 4)
        app.click("Add link")
        // Each add-link flow picks a kind first, then the maths app's "Learning units" catalogue.
        app.click(app.waitFor("Learning unit"))
        app.click(app.waitFor("Learning units"))
        app.click(app.waitFor("Counting"))
        app.click(app.waitFor("Add 1 to playlist"))
        app.waitFor("Save")
        // A catalogue feed picked as a section (ActionLambda 4, the catalogue's ActionTask 4 on its navigation links)
        app.click("Add link")
        app.click(app.waitFor("Catalogue"))
        app.click(app.waitFor("Learning units"))
        // Picking a navigation link adds it as a section, stored in navigation as an absolute URL.
        app.click(app.waitFor("More units"))
        app.click(app.waitFor("Add 1 to playlist"))
        app.waitFor("Save")
        // or the whole feed (ActionTask 5: its self link, with its title)
        app.click("Add link")
        app.click(app.waitFor("Catalogue"))
        app.click(app.waitFor("Learning units"))
        // Adding the whole feed stores its self link together with the feed title "Maths units".
        app.click(app.waitFor("Add this feed"))
        app.waitFor("Save")
        app.click("Save")
        val store = PlaylistStore(app.activity, GlobalContext.get())
        var saved = runBlocking { store.load() }
        // This loop waits until a playlist exists at all. The next one waits until it holds two
        // publications and two sections; each tries up to 50 times, 100 ms apart.
        for (i in 0 until 50) { if (saved != null) break; app.idle(5); Thread.sleep(100); saved = runBlocking { store.load() } }
        for (i in 0 until 50) { if (saved!!.publications.size == 2 && saved.navigation.size == 2) break; app.idle(5); Thread.sleep(100); saved = runBlocking { store.load() } }
        // Publications keep add order: the typed link, then the catalogue unit.
        assertEquals(listOf(listOf("https://videos.example/fractions"), listOf("${server.url}apps/maths/c.json")), saved!!.publications.map { p -> p.links.map { it.href } })
        assertEquals(listOf("https://videos.example/f.png"), saved.publications.first().images!!.map { it.href })
        assertEquals("Maths links", saved.metadata.title)
        // Sections keep add order as well: more.json first, then the feed's self link.
        assertEquals(listOf("${server.url}apps/maths/more.json", "${server.url}apps/maths/opds.json"), saved.navigation.map { it.href })
        assertEquals("Maths units", saved.navigation[1].title)
        // A new playlist's collection and owner link come from the account's XapiUrlResolver (ServiceFactory2 case 5)
        assertTrue(saved.links.any { it.href == "${server.url}user/p-1" })
        assertTrue(store.activity.activityId.startsWith(server.url + "collections/"))
        assertEquals(OPDS_COLLECTION_PROFILE, store.activity.profileId)
        // The xAPI write queue's worker sends the document to the school
        for (i in 0 until 30) { app.runWork("drain-xapi-remote-write-queue"); if (server.requests.any { it.path == "activities/profile" && it.method == "PUT" }) break; app.idle(5); Thread.sleep(100) }
        val put = server.requests.first { it.path == "activities/profile" && it.method == "PUT" }
        // The PUT's activityId query parameter equals the store's activity id, which ties the sent
        // document to this playlist.
        assertEquals(store.activity.activityId, put.query["activityId"])
        assertTrue(put.body.contains("https://videos.example/fractions"))

        // The learning unit moved before the link (ActionLambda 5), saved in that order; a move is first cancelled (ActionTask 9)
        app.click("Move")
        // Cancelling the move must hide the "Move here" target.
        app.click(app.waitFor("Cancel move"))
        app.idle(5)
        assertTrue("Move here" !in app.texts())
        app.click("Move")
        app.click(app.waitFor("Move here"))
        // After the move and the save, the learning unit comes first, as the assertion below
        // checks.
        app.click("Save")
        for (i in 0 until 50) { if (runBlocking { store.load() }!!.publications.first().links.first().href.endsWith("c.json")) break; app.idle(5); Thread.sleep(100) }
        assertEquals(listOf("${server.url}apps/maths/c.json", "https://videos.example/fractions"), runBlocking { store.load() }!!.publications.map { it.links.first().href })
        app.idle(5)
        // Two removals clear both publications. The idle after each lets the list recompose before
        // the next "Remove" is looked up.
        app.click("Remove")
        app.idle(5)
        app.click("Remove")
        app.idle(5)
        app.click("Save")
        for (i in 0 until 50) { if (runBlocking { store.load() }!!.publications.isEmpty()) break; app.idle(5); Thread.sleep(100) }
        assertEquals(emptyList<Any>(), runBlocking { store.load() }!!.publications)

        // A link that is no web link is refused and the form goes on; one typed without a scheme is the page meant
        app.click("Add link")
        app.waitFor("Next")
        // Input that is not a web link is refused with "Not a web link", and the form stays on
        // this step.
        fields(app)[2].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("htp//broken link"))
        app.idle(5)
        app.click("Next")
        app.waitFor("Not a web link")
        fields(app)[2].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("www.oceanfacts.example/tides"))
        app.idle(5)
        app.click("Next")
        app.waitFor("Done")
        fields(app)[2].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ocean tides"))
        app.idle(5)
        app.click("Done")
        app.waitFor("Ocean tides")
        // A section is removed by its link (ActionLambda 7)
        app.click("Remove section")
        for (i in 0 until 50) { if ("Maths units" !in app.texts()) break; app.idle(5); Thread.sleep(100) }
        app.click("Save")
        for (i in 0 until 50) { if (runBlocking { store.load() }!!.navigation.size == 1) break; app.idle(5); Thread.sleep(100) }
        val last = runBlocking { store.load() }!!
        assertEquals(listOf("https://www.oceanfacts.example/tides"), last.publications.single().links.map { it.href })
        assertEquals(listOf("${server.url}apps/maths/more.json"), last.navigation.map { it.href })
        app.close()
    }

    /**
     * Nodes that accept SetText, in tree order; the test picks form fields by their index in this
     * list.
     */
    private fun fields(app: ScreenDriver) = app.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
}
