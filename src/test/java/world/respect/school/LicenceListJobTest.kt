package world.respect.school

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.EnvironmentHolder
import unnamed.LicenseLabelEntry
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import world.respect.accounts.clickNode
import world.respect.accounts.nodes
import world.respect.accounts.open
import world.respect.accounts.startApp
import world.respect.accounts.text
import world.respect.accounts.texts
import world.respect.composeRoot
import world.respect.idle
import world.respect.semanticsNodes

/** The open-source licence list is read once from res/raw/licenses.json through the app's EnvironmentHolder. */
@RunWith(RobolectricTestRunner::class)
class LicenceListJobTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun licencesReadFromTheBundledListOnce() {
        val holder = GlobalContext.get().get<EnvironmentHolder>()
        // The cast asserts that the lazy state holds a list.
        val licences = holder.lazyState.value as List<*>
        val first = licences.first() as LicenseLabelEntry
        assertEquals(listOf("Apache-2.0", "Apache License 2.0", "https://www.apache.org/licenses/"), listOf(first.id, first.name, first.licenseStewardUrl))
        assertTrue(licences.size > 3 && licences.all { (it as LicenseLabelEntry).spdxId.isNotEmpty() })
        // Reference equality shows the value is kept, not read again.
        assertTrue(licences === holder.lazyState.value)
    }

    /** Settings' licence list: a tap on a licence opens its steward's page in the browser (ActionLambda 27). */
    @Test
    fun licenceOpensItsPage() {
        val controller = startApp()
        controller.open("Settings")
        // A screen reached by navigating is laid out once the activity is recreated (see SettingsJobTest)
        controller.recreate(); Thread.sleep(1200)
        // Waits up to 60 rounds of idling and 100 ms sleeps for the Language row to appear.
        repeat(60) { if ("Language" !in controller.get().texts()) { idle(5); Thread.sleep(100) } }
        val activity = controller.get()
        // The last clickable node on the Settings screen opens the licence dialog.
        clickNode(activity.nodes().last { SemanticsActions.OnClick in it.config })
        idle(5)
        // The dialog has its own window, so its nodes come from that window's Compose root.
        val rows = semanticsNodes(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        clickNode(rows.last { SemanticsActions.OnClick in it.config && text(it) == "Apache License 2.0" })
        // nextStartedActivity is the intent the activity started; its data must be the steward
        // page.
        assertEquals("https://www.apache.org/licenses/", shadowOf(activity).nextStartedActivity.data.toString())
        controller.pause().stop().destroy()
    }
}
