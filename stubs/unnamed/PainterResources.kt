// Stands in for Compose's painterResource and Painter as the Java composables call them: load runs the real
// painterResource inside the real composition (the composer behind the stand-in); DrawableImage is a Painter
// that draws the real one. MapBuilders.mapOf is kotlin's mapOf over KeyValuePair (kotlin's Pair).
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

class DrawableImage(@JvmField val real: Painter) : Painter() {
    override val intrinsicSize: Size get() = real.intrinsicSize
    override fun DrawScope.onDraw() = with(real) { draw(size) }
}

object PainterResources {
    @JvmStatic fun load(id: Int, composer: UiComposer): DrawableImage {
        var painter: Painter? = null
        composer.compose { painter = painterResource(id) }
        return DrawableImage(painter!!)
    }
}

object MapBuilders {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <K, V> mapOf(pairs: Array<KeyValuePair>): Map<K, V> = pairs.associate { it.first as K to it.second as V }
}
