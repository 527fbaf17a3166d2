/*
 * Screen helpers for the account and content tests. startApp launches MainActivity and waits out
 * the splash, and open delivers a link through newIntent. The rest read the texts of the
 * activity's semantics tree, click nodes by label and type into text fields. Each action is
 * followed by idle frames so the next read sees the new state.
 */
package world.respect.accounts

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.idle
import world.respect.semanticsNodes

/** MainActivity started as a person starts it, past the splash. */
fun startApp(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also {
    ShadowLooper.idleMainLooper()
    // Waits out the splash's delay in real time, then lets 20 frames compose what follows it.
    Thread.sleep(1200)
    idle(20)
    // Then up to 30 more rounds of 100 ms and 10 frames while the screen still shows no text.
    repeat(30) { _ -> if (it.get().texts().isEmpty()) { Thread.sleep(100); idle(10) } }
}

/** Opens [route] through a link, as a link from outside the app does. */
fun ActivityController<MainActivity>.open(route: String) {
    newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/$route")))
    idle(40)
}

fun MainActivity.nodes() = semanticsNodes(composeRoot(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

/**
 * A node's several texts are joined with ", "; the result is null when the node has no Text
 * property.
 */
fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

/**
 * Nodes without text are dropped.
 */
fun MainActivity.texts() = nodes().mapNotNull(::text)

fun clickNode(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    // 40 frames let the click's navigation or state change compose before the caller reads the
    // screen.
    idle(40)
}

/** Clicks the innermost clickable node that holds [label]. */
fun MainActivity.click(label: String) =
    clickNode(nodes().last { n -> SemanticsActions.OnClick in n.config && semanticsNodes(n).any { text(it) == label } })

/** Waits until the screen's texts pass [test] and returns them; fails, saying what is shown, if they don't. */
fun ActivityController<MainActivity>.waitFor(test: (List<String>) -> Boolean): List<String> {
    // Up to 60 rounds of 5 frames and 100 ms; on success the texts are read again for the return
    // value.
    repeat(60) { if (test(get().texts())) return get().texts(); idle(5); Thread.sleep(100) }
    throw AssertionError("Not on screen: ${get().texts()}")
}

/** Waits until a text on screen holds [text]. */
fun ActivityController<MainActivity>.waitFor(text: String) = waitFor { texts -> texts.any { text in it } }

/** Types [values] into the screen's text fields in order; a null leaves its field as it is. */
fun ActivityController<MainActivity>.fill(vararg values: String?) = get().nodes().filter { SemanticsActions.SetText in it.config }.zip(values)
    .forEach { (n, v) -> if (v != null) n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(v)); idle(3) }

/** Types [value] into the text field labelled [label]. */
fun ActivityController<MainActivity>.type(label: String, value: String) {
    get().nodes().first { n -> SemanticsActions.SetText in n.config && semanticsNodes(n).any { text(it) == label } }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    // 10 frames let the typed value reach the field's state before the next step.
    idle(10)
}
