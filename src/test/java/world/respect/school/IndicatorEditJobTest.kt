/*
 * Opens the indicator list through MainActivity with a view intent and works its Compose semantics
 * nodes directly. It clicks the metric button, sets the name text and presses Save, then reads the
 * stored indicator from shared preferences.
 */
package world.respect.school

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import world.respect.MainActivity
import world.respect.idle
import world.respect.node

/** IndicatorList (opened by a link) edits an indicator's name and metric, shows the axis unit, and saves it. */
@Config(instrumentedPackages = ["world.respect.school.indicator"])
@RunWith(RobolectricTestRunner::class)
class IndicatorEditJobTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun editAndSaveAnIndicator() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Thread.sleep(1200)
        idle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/IndicatorList")))
        // Invoking the OnClick action of the node showing the COUNT metric switches it. The unit
        // label that follows is the one shown for a duration.
        node(controller, "Metric: COUNT").config[SemanticsActions.OnClick].action!!.invoke()
        node(controller, "Unit: 60 min")
        // SetText replaces the field's text, as typing would.
        node(controller, "Name").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Time on task"))
        node(controller, "Save").config[SemanticsActions.OnClick].action!!.invoke()
        node(controller, "Saved")
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("respect_indicators", 0).all
        // Only the values are compared, as a set, so keys and order do not matter. The metric is
        // stored by its name.
        assertEquals(setOf("Time on task", "DURATION"), stored.values.toSet())
    }
}
