// Stand-ins for the overscroll internals that EdgeEffectController (a copy of Compose foundation's Android
// edge-effect overscroll) names. The effects are the platform's android.widget.EdgeEffect (API 31 pull distance
// and stretch through the platform calls); sizes, offsets and velocities are packed as the real Size/Offset/
// Velocity (x high, y low); the redraw state is the real mutableStateOf with the never-equal policy. The
// drawing node and the pointer tracking lambda are plain holders: their bodies are in no file.
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt

/** The settings the effects are made with below API 31. */
interface LegacyEdgeConfig

object ColorUtil {
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

object EqualityPolicy {
    @JvmField val Never = neverEqualPolicy<Any?>()
}

object NodeDefaults {
    @JvmField val empty: Modifier = Modifier
}

/** The four edge effects (and their secondary pair), made on first use in the glow colour and the current size. */
class EdgeEffects(private val context: Context, private val color: Int) {
    @JvmField var topEffect: EdgeEffect? = null
    @JvmField var bottomEffect: EdgeEffect? = null
    @JvmField var leftEffect: EdgeEffect? = null
    @JvmField var rightEffect: EdgeEffect? = null
    @JvmField var secondaryTopEffect: EdgeEffect? = null
    @JvmField var secondaryBottomEffect: EdgeEffect? = null
    @JvmField var secondaryLeftEffect: EdgeEffect? = null
    @JvmField var secondaryRightEffect: EdgeEffect? = null

    /** Packed int size: width high, height low. */
    @JvmField var size: Long = 0L

    private fun make(vertical: Boolean): EdgeEffect = EdgeEffect(context).also {
        it.color = color
        val w = (size shr 32).toInt()
        val h = (size and 0xffffffffL).toInt()
        if (size != 0L) { if (vertical) it.setSize(w, h) else it.setSize(h, w) }
    }

    fun top(): EdgeEffect = topEffect ?: make(true).also { topEffect = it }
    fun bottom(): EdgeEffect = bottomEffect ?: make(true).also { bottomEffect = it }
    fun left(): EdgeEffect = leftEffect ?: make(false).also { leftEffect = it }
    fun right(): EdgeEffect = rightEffect ?: make(false).also { rightEffect = it }

    companion object {
        /** True when the effect is present and stretched (a pull distance, from API 31). */
        @JvmStatic
        fun isActive(effect: EdgeEffect?): Boolean = effect != null && EdgeEffectApi31.getDistance(effect) != 0f
    }
}

object EdgeEffectApi31 {
    @JvmStatic
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        if (Build.VERSION.SDK_INT >= 31) effect.onPullDistance(deltaDistance, displacement) else { effect.onPull(deltaDistance, displacement); deltaDistance }

    @JvmStatic
    fun getDistance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) effect.distance else 0f
}

/** A stretched edge takes a fling into itself (onAbsorb) and answers the velocity it took. */
object EdgeFling {
    @JvmStatic
    fun consume(effect: EdgeEffect, velocity: Float, @Suppress("UNUSED_PARAMETER") size: Float, @Suppress("UNUSED_PARAMETER") density: androidx.compose.ui.unit.Density): Float {
        if (EdgeEffectApi31.getDistance(effect) == 0f) return 0f
        effect.onAbsorb(velocity.roundToInt())
        return velocity
    }
}

/** A fling that answers the velocity it left (a FlingVelocity). */
fun interface FlingBlock {
    suspend fun invoke(velocity: Long): Any?
}

/** A packed Velocity. */
class FlingVelocity(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun x(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())
        @JvmStatic fun y(velocity: Long): Float = Float.fromBits(velocity.toInt())
        @JvmStatic fun minus(a: Long, b: Long): Long = velocityOf(x(a) - x(b), y(a) - y(b))
    }
}

/** Packs a velocity: x high, y low. */
fun velocityOf(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

object AreaSize {
    @JvmStatic fun isEmpty(size: Long): Boolean = Size(size).isEmpty()
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
}

object SizeMath {
    /** The centre of a packed Size, as a packed Offset. */
    @JvmStatic fun center(size: Long): Long = Size(size).center.packedValue
}

object MathUtil {
    @JvmStatic fun round(value: Float): Int = value.roundToInt()
}

/** The node that draws a controller's effects. */
abstract class DrawNode

class EdgeEffectNode(
    @JvmField val input: PointerInputHandler,
    @JvmField val controller: EdgeEffectController,
    @JvmField val effects: EdgeEffects,
    @JvmField val legacyConfig: LegacyEdgeConfig? = null,
) : DrawNode()

/** A pointer-input element: two keys and the handler block. */
class PointerInputHandler(@JvmField val key1: Any?, @JvmField val key2: Any?, @JvmField val block: Any)

/** Merged pointer-tracking lambda of the controller; kind 0's body is in no file. */
class ControllerCallback(@JvmField val controller: EdgeEffectController, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        throw IllegalStateException("ControllerCallback kind $kind is in no file")
}
