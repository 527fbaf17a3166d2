/*
 * Drives the publication screen with a ScreenDriver against a SchoolServer, whose catalogue
 * publication() fills with one publication that links to the file under test. Each test taps
 * Download, then polls with waitFor. It reads the DownloadJobs registry from the global Koin
 * context and the file from the activity's downloads folder. tearDown stops Koin and the server,
 * so each test starts afresh.
 */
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
import java.io.File

/** The publication screen's Download runs the activity's download use case, its Cancel stops the download under way and leaves no partial file, a missing file is reported on the snack bar (PublicationJobTest: a download that opens). */
@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun cancelOnThePublicationScreenStopsADownload() {
        // A large file sent slowly (4 MiB in 64 KiB pieces 20 ms apart) keeps the download under way until it is cancelled.
        server.files["files/big.zip"] = ByteArray(4 shl 20)
        server.filePause = 20
        val big = "${server.url}files/big.zip"
        val app = publication(big)
        val jobs = GlobalContext.get().get<DownloadJobs>()
        val file = File(app.activity.filesDir, "downloads/big.zip")
        app.click("Download")
        // Once Download has started the job, it appears in running under the file's URL.
        val job = waitFor(app) { jobs.running[big] }
        // Waiting for the first bytes on disk makes Cancel land on a copy that is under way, not
        // on one that has yet to start.
        waitFor(app) { file.length().takeIf { it > 0 } }
        app.click("Cancel")
        // takeIf turns false into null, so waitFor keeps polling until the cancelled job has
        // finished.
        waitFor(app) { job.isCompleted.takeIf { it } }
        assertTrue(!jobs.running.containsKey(big))
        // Had the copy gone on, the whole file would have landed by now
        repeat(30) { app.idle(5); Thread.sleep(100) }
        assertTrue(!file.exists())
        // No activity may start, so the cancelled download never went on to open.
        assertNull(shadowOf(app.activity).nextStartedActivity)
        app.close()
    }

    @Test
    fun aMissingFileIsReported() {
        val app = publication("${server.url}files/missing.zip")
        app.click("Download")
        app.waitFor("Could not download missing.zip")
        assertTrue(!File(app.activity.filesDir, "downloads/missing.zip").exists())
        app.close()
    }

    /** The publication "Counting", whose one file is [fileUrl], open on its screen. */
    private fun publication(fileUrl: String): ScreenDriver {
        server.objects["apps/maths/manifest.json"] = json("""{"name":"Maths Fun","license":"MIT","learningUnits":"opds.json","defaultLaunchUri":"index.html"}""")
        server.objects["apps/maths/opds.json"] = json("""{"metadata":{"title":"Maths units"},"links":[{"href":"${server.url}apps/maths/opds.json","rel":["self"]}],"publications":[{"metadata":{"title":"Counting"},"links":[{"href":"c.json"}]}]}""")
        server.objects["apps/maths/c.json"] = json("""{"metadata":{"title":"Counting","description":"Count to ten"},"links":[{"href":"$fileUrl","type":"application/zip"}]}""")
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json"))
        app.openLink("RespectAppList")
        app.click(app.waitFor("Learning units"))
        app.click(app.waitFor("Counting"))
        app.waitFor("Count to ten")
        return app
    }

    /**
     * Calls read up to 200 times, idling the looper once and sleeping 25 ms between tries (about 5
     * s), and returns its first non-null value straight out of waitFor; after that it fails the
     * test.
     */
    private fun <T : Any> waitFor(app: ScreenDriver, read: () -> T?): T {
        repeat(200) {
            app.idle(1)
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
