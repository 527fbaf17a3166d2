/*
 * Runs a composable built through the unnamed API inside MainActivity's real composition under
 * Robolectric and checks it through the semantics tree rather than a compose test rule. The test
 * builds the activity, replaces its content with the composable wrapped in AppTheme, and idles the
 * main looper so composition and layout run. It then reads texts and click actions from the
 * unmerged semantics nodes. The label is mutableStateOf state that the click callback writes, so
 * each click is followed by another looper idle before the tree is read again.
 */
package world.respect.compose

import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ButtonShape
import unnamed.ContentBlock
import unnamed.LabeledButtonContent
import unnamed.ResourceProvider
import unnamed.UiComposer
import world.respect.AppTheme
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.semanticsNodes

/**
 * A first-commit Java composable (a button with its label beneath) called from a Kotlin composable with the current
 * composer, inside MainActivity's composition: its label shows, its click runs its callback, and it recomposes.
 */
@RunWith(RobolectricTestRunner::class)
class JavaComposableTest {

    @After
    fun tearDown() {
        // The activity's setup starts Koin in a global context, so each test has to stop it before
        // another activity can start Koin again.
        stopKoin()
    }

    @Test
    fun javaComposableShowsItsLabelAndItsButtonRunsTheCallback() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        var clicks = 0
        // Delegated Compose state: the write in the callback invalidates the composition that
        // reads it, which makes the composable recompose.
        var label by mutableStateOf("Share")
        // Counts clicks and rewrites the label, so it reads "Shared 1" after the first click and
        // "Shared 2" after the second. It returns Unit because invoke is declared to return Any.
        val onClick = object : ResourceProvider {
            override fun invoke(): Any {
                clicks++
                label = "Shared $clicks"
                return Unit
            }
        }
        activity.setContent {
            AppTheme {
                LabeledButtonContent(onClick, true, ButtonShape(CircleShape), label, ContentBlock(ColorPainter(Color.Red)))
                    .invoke(null, UiComposer.of(currentComposer), 0)
            }
        }
        // Lets the frame that the posted content needs run, so the semantics tree exists before
        // composeRoot is read.
        ShadowLooper.idleMainLooper()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // texts flattens the text of every node, so a single "Share" means nothing else on screen
        // carries text.
        assertEquals(listOf("Share"), texts(root))

        repeat(2) {
            // single requires exactly one node with an OnClick action, so a second clickable
            // anywhere in the tree would fail the test.
            val button = semanticsNodes(root).single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            // Invokes the click action directly instead of sending touch input. The idle after it
            // lets the state write recompose before the next lookup.
            button.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
        }
        assertEquals(2, clicks)
        // The label was recomposed through the Java composable's reused nodes
        assertEquals(listOf("Shared 2"), texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode))
        // Takes the activity through its whole lifecycle so that its composition is disposed
        // before the next test.
        controller.pause().stop().destroy()
    }

    /**
     * Collects each node's Text values in tree order. A node without Text gives null from
     * getOrNull, and orEmpty turns that into no entries.
     */
    private fun texts(root: SemanticsNode) =
        semanticsNodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
