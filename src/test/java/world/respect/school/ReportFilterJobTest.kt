/*
 * Opens the report through MainActivity with a view intent and types into the filter's fields
 * through their SetText actions. Apply is pressed twice while the test watches the ResultBus
 * flow's replay cache. The first apply has no title and posts nothing. The second posts one
 * ReportFilter under a fixed key, after which the report shows the filtered period.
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.ReportFilter
import unnamed.ResultBus
import world.respect.MainActivity
import world.respect.idle
import world.respect.node
import world.respect.click

/** Report (opened by a link) applies a filter: without a title nothing is posted; with start, end and title the ResultBus gets it and the
 * report screen shows that period's days with the time spent in minutes. */
@RunWith(RobolectricTestRunner::class)
class ReportFilterJobTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun applyAFilter() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Thread.sleep(1200)
        idle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/Report")))
        // The replay cache keeps what was posted, so it can be read after each apply without
        // collecting.
        val results = GlobalContext.get().get<ResultBus>().results.flow
        type(controller, "Start", "2026-01-01")
        type(controller, "End", "2026-01-31")
        click(controller, "Apply")
        idle(5)
        // An empty cache means the missing title stopped the post.
        assertEquals(0, results.replayCache.size)
        type(controller, "Title", "January")
        click(controller, "Apply")
        idle(5)
        // single() asserts exactly one result was posted across both applies.
        val posted = results.replayCache.single()
        assertEquals("report_filter_result", posted.key)
        assertEquals(ReportFilter("2026-01-01", "2026-01-31", "January"), posted.data)
        // The report screen then shows the filtered days, labelled and in minutes by AxisFormatterFactory.
        node(controller, "January"); node(controller, "31 Jan"); node(controller, "0 min")
    }

    /**
     * Sets a field's text by invoking the SetText action of the node found by its label.
     */
    private fun type(c: ActivityController<MainActivity>, label: String, text: String) =
        node(c, label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
