/*
 * Launches MainActivity under Robolectric with native graphics and reads what the screen shows, as
 * texts and content descriptions, from the Compose semantics tree. One test walks the splash and
 * the onboarding screen, which is saved as a PNG. It then covers deep links delivered through
 * newIntent, a link that starts a fresh activity, and a stored account that makes Home the start
 * screen. afterSplash waits out the splash's real-time delay before each read.
 */
package world.respect

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Starts the app as a person does (first screen without and with a stored account, with a screenshot) and opens a link, also one that starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The first screen without and with a stored account, and a link reaches its screen (Settings, with the app's
     * version), a link naming no screen is dropped and logged, a link that starts the app opens its
     * screen. One test: Compose under Robolectric recomposes only in a sandbox's first test.
     */
    @Test
    fun startShowsFirstScreenAndLinksOpenTheirScreens() {
        // setup drives create, start and resume, and shows the activity's window.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        // Right after start only the splash shows, with the launcher label as its only text.
        assertEquals(listOf(activity.getString(R.string.respect_app_launcher)), screenTexts(activity))
        val texts = afterSplash(activity)
        println("Texts on the first screen: $texts")
        assertTrue("texts: $texts", activity.getString(R.string.onboarding_title) in texts)
        // Written under target/ relative to the working directory; GraphicsMode NATIVE makes the
        // draw produce real pixels.
        saveScreenshot(activity.window.decorView, File("target/first-screen.png"))

        // A route name the app does not know must leave the current screen as it is and log a
        // warning starting with "Exception handling link".
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/NoSuchScreen")))
        idle(20)
        assertTrue(activity.getString(R.string.onboarding_title) in screenTexts(activity))
        assertTrue(ShadowLog.getLogs().any { it.type == Log.WARN && it.msg.startsWith("Exception handling link") })
        // newIntent delivers the link to the running activity, as an app already open receives it.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/Settings")))
        idle(40)
        val linked = screenTexts(activity)
        assertTrue("texts: $linked", "Settings" in linked && activity.getString(R.string.onboarding_title) !in linked)
        // Settings also shows the app's version text, here "App version: 1.0".
        assertTrue("texts: $linked", "App version: 1.0" in linked)
        controller.pause().stop().destroy()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/HowPasskeyWorks"))
        // Built with the link as its start intent, so the linked screen replaces the first screen
        // at start.
        val started = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val linkedAtStart = afterSplash(started.get())
        assertTrue("texts: $linkedAtStart", "How passkeys work" in linkedAtStart && activity.getString(R.string.onboarding_title) !in linkedAtStart)
        started.pause().stop().destroy()

        // A list holding one empty object under the stored-accounts key is enough for the app to
        // start on Home.
        activity.getSharedPreferences("respect_settings3_", 0).edit()
            .putString("accountmanager-storedaccounts", "[{}]").commit()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        val withAccount = afterSplash(second.get())
        assertTrue("texts: $withAccount", "Home" in withAccount)
        second.pause().stop().destroy()
    }

    private fun afterSplash(activity: MainActivity): List<String> {
        // The splash's delay runs on kotlinx's default executor: on the sandbox's clock, woken on the real one
        Thread.sleep(1200)
        // After the real-time wait, 20 frames let the screen that follows the splash compose and
        // lay out.
        idle(20)
        return screenTexts(activity)
    }

    private fun screenTexts(activity: MainActivity): List<String> {
        // Before the Compose root is attached there is nothing to read, and an empty list is
        // returned.
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        // Each node contributes its texts and then its content descriptions, so icons without text
        // still count.
        return semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
    }

    private fun saveScreenshot(view: View, file: File) {
        // Needs the decor view laid out: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // The quality 100 does not matter for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
