/*
 * Test helpers that drive the app's Compose UI under Robolectric, where no window is drawn. They
 * find the Compose root under a view, flatten its unmerged semantics tree, and advance the main
 * looper frame by frame while forcing any pending Compose layout. They also poll for a text before
 * acting on its node. node and click build on idle and semanticsNodes, and runWork pushes unique
 * WorkManager work through the test driver.
 */
package world.respect

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The Compose root under a view (an activity's decor view), for reading its semantics tree. */
fun composeRoot(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    // Depth first over the children: the first child subtree that holds a root wins, so a later
    // sibling's root is never reached.
    if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
    return null
}

/** A semantics node and all under it, depth first. */
fun semanticsNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::semanticsNodes)

/** Runs [frames] frames of the main looper, 16 ms each, each followed by the windows' pending Compose layout. */
fun idle(frames: Int) = repeat(frames) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); layoutComposeRoots() }

/**
 * A node below a Compose root that needs measuring (a lazy list's, a screen's that navigation swapped in) only invalidates
 * the root's view: the draw pass measures it. Robolectric draws no window, so that measure and layout run here.
 */
fun layoutComposeRoots() {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    // Walks a copy (toList) of the root views the window manager holds, one per added window.
    for (view in ReflectionHelpers.getField<List<View>>(global, "mViews").toList())
        composeRoot(view)?.takeIf { it.hasPendingMeasureOrLayout }?.measureAndLayoutForTest()
}

/** The node whose text is (or whose text field is labelled) [text], once the screen shows it. */
fun node(controller: ActivityController<MainActivity>, text: String): SemanticsNode {
    var texts = emptyList<String>()
    // Up to 50 rounds, each 5 frames of 16 ms and a 20 ms real sleep, before giving up.
    for (i in 0 until 50) {
        idle(5)
        Thread.sleep(20)
        val nodes = semanticsNodes(composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Matches a node whose Text list holds exactly text. It then climbs the parents to the
        // nearest clickable or editable node, so a label inside a button or field yields the
        // button or field; otherwise it falls back to the text node itself.
        nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { found ->
            return generateSequence(found) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config || SemanticsActions.SetText in it.config } ?: found
        }
        // Kept only for the failure message: every text seen in the last round.
        texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }
    throw AssertionError("no \"$text\" in $texts")
}

/** Clicks the clickable node holding [text], once the screen shows it. */
fun click(controller: ActivityController<MainActivity>, text: String) = node(controller, text).config[SemanticsActions.OnClick].action!!.invoke()

/** Runs the unique work [name] that the app enqueued (constraints met, on WorkManager's test host) until it has finished. */
fun runWork(name: String) {
    val context = RuntimeEnvironment.getApplication()
    val wm = WorkManager.getInstance(context)
    // Only work not yet finished is driven. With none, the all-check below passes on the first
    // round and it returns at once.
    val ids = wm.getWorkInfosForUniqueWork(name).get().filter { !it.state.isFinished }.map { it.id }
    repeat(100) {
        // Called again on every round, up to 100 rounds 50 ms apart, until all of the ids are
        // finished.
        ids.forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it) }
        if (ids.all { wm.getWorkInfoById(it).get()!!.state.isFinished }) return
        Thread.sleep(50)
    }
}
