package world.respect.share

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.DownloadJobs
import world.respect.ActivityActions
import world.respect.ContainerEntryWithManifestUrl
import world.respect.MainActivity
import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread

/** J19: the running activity's actions download a file and open it, and cancel a download under way. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun downloadOpensTheFileAndCancelStopsADownload() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val actions = GlobalContext.get().get<ActivityActions>()
        val source = File.createTempFile("lesson", ".txt").apply { writeText("hello") }
        actions.downloadAndOpenFile!!(ContainerEntryWithManifestUrl("m.json", source.toURI().toString(), "lesson.txt", "text/plain"))
        val opened = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_VIEW, "text/plain"), listOf(opened.action, opened.type))
        assertEquals("hello", File(opened.data!!.path!!).readText())

        // A server that never answers keeps the next download under way until it is cancelled.
        val server = ServerSocket(0)
        val held = thread { runCatching { server.accept().use { Thread.sleep(3000) } } }
        val slow = ContainerEntryWithManifestUrl("m.json", "http://127.0.0.1:${server.localPort}/big.zip", "big.zip", "application/zip")
        val jobs = GlobalContext.get().get<DownloadJobs>()
        actions.downloadAndOpenFile!!(slow)
        val job = waitFor { jobs.running[slow.entryUrl] }
        actions.cancelDownload!!(slow)
        waitFor { job.isCancelled.takeIf { it } }
        assertTrue(jobs.running.isEmpty())
        server.close()
        held.join()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
        controller.pause().stop().destroy()
    }

    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
