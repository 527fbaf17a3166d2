/*
 * Checks the learning-unit editor opened from Home against a served maths app. Saving the empty
 * form shows two "Required" errors and writes nothing. A unit picked from the catalogue, plus an
 * agent name, is stored as the playlist's single publication. The playlist is read straight from
 * PlaylistStore through the global Koin context.
 */
package world.respect.content

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import world.respect.schoolserver.SchoolServer

/** The learning-unit editor from Home: Save with no title nor agent name shows both required errors (ActionTask3 10) and stores nothing; a unit picked from an app's catalogue (ActionTask3 9) with an agent name is stored in the playlist. */
@RunWith(RobolectricTestRunner::class)
class LearningUnitJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun unitCheckedPickedAndStored() {
        server.objects["apps/maths/manifest.json"] = json("""{"name":"Maths Fun","license":"MIT","learningUnits":"opds.json","defaultLaunchUri":"index.html"}""")
        server.objects["apps/maths/opds.json"] = json("""{"metadata":{"title":"Maths units"},"links":[{"href":"${server.url}apps/maths/opds.json","rel":["self"]}],"publications":[{"metadata":{"title":"Counting"},"links":[{"href":"c.json"}]}]}""")
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json"))
        app.openLink("Home")
        app.click(app.waitFor("Learning unit"))
        app.click(app.waitFor("Save unit"))
        app.waitFor("Required")
        // Exactly two errors: one for the title and one for the agent name.
        assertEquals(2, app.texts().count { it == "Required" })
        val store = PlaylistStore(app.activity, GlobalContext.get())
        // load returning null shows the failed save stored no playlist.
        assertNull(runBlocking { store.load() })
        app.click("Pick learning unit")
        app.click(app.waitFor("Learning units"))
        app.click(app.waitFor("Counting"))
        app.click(app.waitFor("Add 1 to playlist"))
        app.waitFor("Counting")
        // After the pick, the second editable field is the agent name; the idle lets the value
        // recompose before saving.
        app.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ann"))
        app.idle(5)
        app.click("Save unit")
        app.waitFor("Saved")
        // The stored link is the catalogue href resolved to an absolute URL. The title comes from
        // the picked publication, and the typed name is stored as "author".
        val unit = runBlocking { store.load() }!!.publications.single()
        assertEquals(listOf("${server.url}apps/maths/c.json"), unit.links.map { it.href })
        assertEquals(JsonPrimitive("Counting"), unit.metadata["title"])
        assertEquals(JsonPrimitive("Ann"), unit.metadata["author"])
        app.close()
    }
}
