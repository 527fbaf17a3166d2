/*
 * Shared harness for the content tests. It starts MainActivity under Robolectric with a test
 * WorkManager, stores the compatible-app manifest URLs and a signed-in account in
 * SharedPreferences, and waits for the app to settle before a test drives it. Its methods delegate
 * to helpers in world.respect.accounts and world.respect. texts also adds the values of text
 * fields, and started polls for the activity the app launched.
 */
package world.respect.content

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.RespectWorkerFactory
import org.robolectric.android.controller.ActivityController
import world.respect.MainActivity
import world.respect.accounts.click
import world.respect.accounts.nodes
import world.respect.accounts.open
import world.respect.accounts.texts
import world.respect.accounts.waitFor
import world.respect.schoolserver.SchoolServer

/** Drives MainActivity for the content screens' tests: waits for texts on screen and clicks them. */
class ScreenDriver(server: SchoolServer, manifests: List<String>) {
    val controller: ActivityController<MainActivity>
    val activity: MainActivity

    init {
        resetUiDispatcher()
        // SynchronousExecutor runs work on the calling thread, and the app's worker factory builds
        // the real workers, so runWork executes them inline.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(RespectWorkerFactory).build())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Manifest URLs are stored one per line, each a path joined to the server URL, e.g.
        // server.url + "apps/maths/manifest.json".
        activity.getSharedPreferences("respect_content", 0).edit().putString("compatible_app_urls", manifests.joinToString("\n") { server.url + it }).commit()
        // The account id "a:p-1@" + server URL names person p-1 at this school; tests derive the
        // account scope from this id.
        activity.getSharedPreferences("respect_sync", 0).edit().putString("account", "a:p-1@${server.url}").commit()
        Thread.sleep(1200)
        idle(20)
    }

    fun openLink(route: String) = controller.open(route)

    fun idle(frames: Int) = world.respect.idle(frames)

    fun nodes() = activity.nodes()

    /** The screen's texts, then its text fields' values. */
    fun texts() = activity.texts() + nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * Returns the text once it appears, so the call can be passed straight into click.
     */
    fun waitFor(text: String) = text.also { controller.waitFor { text in texts() } }

    /** Clicks the innermost clickable holding [text]. */
    fun click(text: String) = activity.click(text)

    /** The next activity the app started, waited for (launches may make a session first). */
    fun started(): Intent {
        // Up to 50 tries, with 5 frames of idle and a 100 ms sleep between them, before giving up.
        repeat(50) { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.let { return it }; idle(5); Thread.sleep(100) }
        throw AssertionError("No activity started")
    }

    /** Runs the unique work [name] that the app enqueued, its constraints met. */
    fun runWork(name: String) = world.respect.runWork(name)

    /**
     * Takes the activity through pause, stop and destroy to end its lifecycle.
     */
    fun close() { controller.pause().stop().destroy() }
}

/** A JSON object from its text. */
fun json(text: String) = Json.parseToJsonElement(text) as JsonObject
