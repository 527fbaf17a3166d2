package world.respect.share

import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DownloadJobs
import world.respect.content.ScreenDriver
import world.respect.content.json
import world.respect.schoolserver.SchoolServer
import java.net.ServerSocket
import kotlin.concurrent.thread

/** J19: the publication screen's Download runs the activity's download use case, its Cancel stops the download under way (PublicationJobTest: a download that opens). */
@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun cancelOnThePublicationScreenStopsADownload() {
        // A file server that never answers keeps the download under way until it is cancelled.
        val slow = ServerSocket(0)
        val held = thread { runCatching { slow.accept().use { Thread.sleep(3000) } } }
        val big = "http://127.0.0.1:${slow.localPort}/big.zip"
        server.objects["apps/maths/manifest.json"] = json("""{"name":"Maths Fun","license":"MIT","learningUnits":"opds.json","defaultLaunchUri":"index.html"}""")
        server.objects["apps/maths/opds.json"] = json("""{"metadata":{"title":"Maths units"},"links":[{"href":"${server.url}apps/maths/opds.json","rel":["self"]}],"publications":[{"metadata":{"title":"Counting"},"links":[{"href":"c.json"}]}]}""")
        server.objects["apps/maths/c.json"] = json("""{"metadata":{"title":"Counting","description":"Count to ten"},"links":[{"href":"$big","type":"application/zip"}]}""")
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json"))
        app.openLink("RespectAppList")
        app.click(app.waitFor("Learning units"))
        app.click(app.waitFor("Counting"))
        app.waitFor("Count to ten")
        val jobs = GlobalContext.get().get<DownloadJobs>()
        app.click("Download")
        val job = waitFor(app) { jobs.running[big] }
        app.click("Cancel")
        waitFor(app) { job.isCancelled.takeIf { it } }
        assertTrue(!jobs.running.containsKey(big))
        slow.close()
        held.join()
        app.idle(5)
        assertNull(shadowOf(app.activity).nextStartedActivity)
        app.close()
    }

    private fun <T : Any> waitFor(app: ScreenDriver, read: () -> T?): T {
        repeat(200) {
            app.idle(1)
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
