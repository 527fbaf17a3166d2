package world.respect.accounts

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
    Thread.sleep(1200)
    idle(20)
    repeat(30) { _ -> if (it.get().texts().isEmpty()) { Thread.sleep(100); idle(10) } }
}

/** Opens [route] through a link, as a link from outside the app does. */
fun ActivityController<MainActivity>.open(route: String) {
    newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/$route")))
    idle(40)
}

fun MainActivity.nodes() = semanticsNodes(composeRoot(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

fun MainActivity.texts() = nodes().mapNotNull(::text)

fun clickNode(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle(40)
}
