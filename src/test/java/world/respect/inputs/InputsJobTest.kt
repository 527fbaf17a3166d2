/*
 * Drives a DateField and a MessageDialog composed into MainActivity through their semantics nodes,
 * without a Compose test rule. Each action is invoked directly from SemanticsActions and followed
 * by idle(), which runs the main looper. The picking flag switches idle() to a bounded run while
 * the date picker is open. Nodes are found by test tag or shown text, in the activity window or in
 * the latest dialog's window. The default time zone is changed for the test and restored in
 * tearDown.
 */
package world.respect.inputs

import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowLooper
import unnamed.MessageDialog
import world.respect.AppTheme
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.semanticsNodes
import java.util.TimeZone

/** The date field (typed and picked) and the message dialog, in MainActivity's composition. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (a package of no classes makes its configuration differ): Compose under Robolectric
// recomposes only in a sandbox's first test
@Config(instrumentedPackages = ["world.respect.inputs.sandbox"])
class InputsJobTest {

    /**
     * Captured when the test instance is built, so tearDown can restore it after the test changes
     * the default.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        stopKoin()
        TimeZone.setDefault(zone)
    }

    @Test
    fun fieldsReportTypedAndPickedValuesAndTheDialogRunsItsButtons() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))  // west of UTC: the picked day is kept
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val dates = mutableListOf<LocalDate?>()
        var confirmed = 0
        // Compose state, so assigning it from the test body recomposes the content on the next
        // idle().
        var showDialog by mutableStateOf(false)
        var date by mutableStateOf<LocalDate?>(null)
        activity.setContent {
            AppTheme {
                // Every reported date is recorded in dates and fed back as the field's value, so
                // the field shows what it last reported.
                DateField(date, { dates += it; date = it }, "Date of birth")
                if (showDialog) MessageDialog("Remove?", "The account is removed.", { confirmed++; showDialog = false },
                    { showDialog = false }, "Remove", "Cancel")
            }
        }
        idle()
        // A lambda, because the root node is fetched afresh after each recomposition instead of
        // keeping a stale tree.
        val root = { composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        type(root(), "date_field", "12/03/2024")
        type(root(), "date_field", "31/02/2024")  // no such day: not reported
        // "12/03/2024" is read day first as 12 March; "31/02/2024" names no real day, so only one
        // date was reported.
        assertEquals(listOf(LocalDate(2024, 3, 12)), dates)

        // The calendar dialog opens on the typed date's month, titled by ContentColor: pick the 15th and confirm
        picking = true
        click(root(), "Date")
        assertTrue(semanticsNodes(dialogRoot()).any { texts(it) == listOf("Mar 12, 2024") })
        click(dialogRoot(), "Friday, March 15, 2024")
        click(dialogRoot(), "OK")
        picking = false
        assertEquals(LocalDate(2024, 3, 15), dates.last())
        // After the pick, the field's editable text holds only the digits, day first: 15032024 for
        // 15 March 2024.
        assertTrue(semanticsNodes(root()).any { texts(it) == listOf("15032024") })

        showDialog = true
        idle()
        val dialogTexts = semanticsNodes(dialogRoot()).flatMap(::texts)
        assertTrue("$dialogTexts", dialogTexts.containsAll(listOf("Remove?", "The account is removed.", "Remove", "Cancel")))
        click(dialogRoot(), "Remove")
        assertEquals(1, confirmed)
        // Takes the activity through the rest of its lifecycle so it is destroyed before tearDown
        // stops Koin.
        controller.pause().stop().destroy()
    }

    private var picking = false

    /** Runs the main looper; with the date picker open a bounded number of tasks, as it keeps posting frames. */
    private fun idle() {
        // Outside the picker, idleMainLooper runs every due task until the looper has none left.
        if (!picking) return ShadowLooper.idleMainLooper()
        val looper = shadowOf(Looper.getMainLooper())
        // Exactly 300 single tasks, a fixed bound, because the picker's endlessly posted frames
        // would keep a full idle from ever returning.
        repeat(300) { looper.runOneTask() }
    }

    private fun dialogRoot(): SemanticsNode =
        composeRoot(ShadowDialog.getLatestDialog().window!!.decorView as View)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun type(root: SemanticsNode, tag: String, text: String) {
        // first throws NoSuchElementException if no node carries the tag, which fails the test at
        // this point.
        val field = semanticsNodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Invoking SetText with the whole string replaces the field's content as if it were typed,
        // without key events.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Clicks the innermost clickable node that shows the text. */
    private fun click(root: SemanticsNode, text: String) {
        // A node qualifies if any node in its own subtree shows the text, so outer clickable
        // containers qualify too, and last chooses among them.
        semanticsNodes(root).last { it.config.contains(SemanticsActions.OnClick) && semanticsNodes(it).any { n -> text in texts(n) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Joins a node's Text values with its EditableText, so a text field matches both by its label
     * and by its current contents.
     */
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
}
