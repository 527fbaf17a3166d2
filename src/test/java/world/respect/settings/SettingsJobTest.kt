/*
 * Starts the app and opens Settings, then recreates the activity so the screen is laid out, and
 * works the Compose semantics nodes directly. It toggles the first toggleable node and checks the
 * crash-report flag in the default shared preferences. It then opens the language dialog from the
 * clickable node holding Language and picks a row. tearDown resets AppLanguage before stopping
 * Koin.
 */
package world.respect.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import unnamed.AppLanguage
import world.respect.MainActivity
import world.respect.accounts.clickNode
import world.respect.idle
import world.respect.accounts.nodes
import world.respect.accounts.open
import world.respect.accounts.startApp
import world.respect.accounts.text
import world.respect.accounts.texts
import world.respect.composeRoot
import world.respect.semanticsNodes

/** Settings and the language dialog: the Settings route's screen stores the crash-report choice and opens the language dialog. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @After
    fun tearDown() {
        AppLanguage.set("")
        stopKoin()
    }

    /** The clickable node holding [label] (itself or a node under it). */
    private fun clickable(nodes: List<SemanticsNode>, label: String) = nodes.last {
        SemanticsActions.OnClick in it.config && semanticsNodes(it).any { n -> text(n) == label }
    }

    /**
     * Recreates the activity, sleeps 1200 ms, then runs up to 60 rounds of idling and 100 ms
     * sleeps until the shown text appears. It returns without failing if the text never appears.
     */
    private fun recreate(controller: ActivityController<MainActivity>, shown: String) {
        controller.recreate()
        Thread.sleep(1200)
        repeat(60) { if (shown !in controller.get().texts()) { idle(5); Thread.sleep(100) } }
    }

    @Test
    fun crashReportChoiceIsStoredAndLanguageDialogPicks() {
        val controller = startApp()
        controller.open("Settings")
        // Under Robolectric a screen reached by navigating is never laid out (its enter transition does not run), and
        // the lazy list composes its row when laid out: the recreated activity shows the restored screen laid out.
        recreate(controller, "Language")
        val activity = controller.get()
        assertTrue(activity.texts().toString(), "Settings" in activity.texts())

        // The first toggleable node is clicked. getBoolean below defaults to true, so reading
        // false shows the click wrote the key.
        clickNode(activity.nodes().first { SemanticsProperties.ToggleableState in it.config })
        // The default shared preferences file is named after the package with _preferences
        // appended.
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", 0)
        assertEquals(false, prefs.getBoolean("acra.enable", true))

        // Only the clickable node whose subtree holds the Language text opens the dialog.
        clickNode(clickable(activity.nodes(), "Language"))
        // The language dialog is the latest one Robolectric saw, and its window holds its own
        // Compose root.
        val dialog = ShadowDialog.getLatestDialog()
        val rows = semanticsNodes(composeRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(rows.mapNotNull(::text).toString(), "Choose your language" in rows.mapNotNull(::text))
        // One row a language that LanguageSelector lists (its language list is blank in the first commit: the device's);
        // picking it closes the dialog.
        clickNode(rows.last { SemanticsActions.OnClick in it.config })
        // Idles the looper so that the dismiss runs before the check.
        idle(5)
        assertTrue(!dialog.isShowing)
        // Takes the activity through pause, stop and destroy before tearDown runs.
        controller.pause().stop().destroy()
    }
}
