/*
 * Drives the add-item route through ScreenDriver against a local SchoolServer. It opens the route,
 * adds an item through its dialog and checks the blank-name refusal, then checks the listed name
 * and the stored JSON.
 */
package world.respect.additem

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import world.respect.content.ScreenDriver
import world.respect.schoolserver.SchoolServer

/** On the add-item route, "Add" (ActionTask2 1) opens the dialog on a new item; "Save" (ActionTask's default, OnboardingSaveAction 20) refuses a blank name, then the item store keeps the named item, which the list (StartupJob 0) shows. */
@RunWith(RobolectricTestRunner::class)
class AddItemJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun itemAddedThroughTheDialogIsListed() {
        val app = ScreenDriver(server, emptyList())
        // Opens the route "m7" by link.
        app.openLink("m7")
        app.click(app.waitFor("Add"))
        // Save with the name still blank must be refused.
        app.click(app.waitFor("Save"))
        app.waitFor("This field is needed")
        // The name is typed with spaces around it; the stored name below is checked without them.
        app.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(" Chalk "))
        app.idle(5)
        app.click("Save")
        app.waitFor("Chalk")
        // Save no longer shows once the dialog has closed.
        assertTrue("Save" !in app.texts())
        // Items are stored under the account's scope id, "a:p-1@" followed by the server's URL.
        val stored = app.activity.getSharedPreferences("respect_items", 0).getString("a:p-1@${server.url}", null)!!
        assertTrue(stored, stored.contains("\"name\":\"Chalk\""))
        app.close()
    }
}
