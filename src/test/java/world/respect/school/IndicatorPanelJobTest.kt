/*
 * Drives the indicator screen through ScreenDriver against a test server. It opens the link and
 * clicks one metric button, then waits for the metric and unit labels to change. It then clicks
 * back to the first metric.
 */
package world.respect.school

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import world.respect.content.ScreenDriver
import world.respect.schoolserver.SchoolServer

/** The indicator edit screen's metric buttons (CameraPreviewSupport.IndicatorPanel) change the edited indicator's metric. */
@RunWith(RobolectricTestRunner::class)
class IndicatorPanelJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun metricPickedInThePanel() {
        // The driver gets the server and an empty list. close() at the end shuts it down before
        // tearDown stops Koin and the server.
        val app = ScreenDriver(server, emptyList())
        app.openLink("IndicatorList")
        app.waitFor("Metric: COUNT")
        app.click("DURATION")
        app.waitFor("Metric: DURATION")
        app.waitFor("Unit: 60 min")
        app.click("COUNT")
        app.waitFor("Metric: COUNT")
        app.close()
    }
}
