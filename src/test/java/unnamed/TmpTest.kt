package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import android.view.*
import org.junit.*
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import world.respect.MainActivity
import world.respect.AppTheme

@RunWith(RobolectricTestRunner::class)
class TmpTest {
    @After fun tearDown() { stopKoin() }

    @Test fun shows() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        var clicks = 0
        var label by mutableStateOf("Share")
        activity.setContent {
            AppTheme {
                val c = UiComposer.of(currentComposer)
                TmpLabeled({ clicks++; label = "Shared $clicks"; Unit }, true, ButtonShape(CircleShape), label, { c: Any?, ch: Any? -> TextComposables.text("Icon", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c as UiComposer, 0, 0, 262142); Unit }).invoke(null, c, 0)
            }
        }
        ShadowLooper.idleMainLooper()
        val root = findRoot(activity.window.decorView)!!
        fun texts(): List<String> { val out = mutableListOf<String>(); fun walk(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }; n.children.forEach(::walk) }; walk(root.semanticsOwner.unmergedRootSemanticsNode); return out }
        println("TEXTS " + texts())
        fun clickables(): List<SemanticsNode> { val out = mutableListOf<SemanticsNode>(); fun walk(n: SemanticsNode) { if (n.config.getOrNull(SemanticsActions.OnClick) != null) out += n; n.children.forEach(::walk) }; walk(root.semanticsOwner.unmergedRootSemanticsNode); return out }
        clickables().first().config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        println("TEXTS2 " + texts() + " clicks=" + clicks)
        clickables().first().config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        println("TEXTS3 " + texts() + " clicks=" + clicks)
    }

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
