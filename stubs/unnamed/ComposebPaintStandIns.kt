// Stand-ins for the text-paint internals that ComposeTextPaint (a copy of Compose UI text's AndroidTextPaint)
// names. Brushes, draw styles, shadows and decorations are plain value types from the copy (the real ones are
// sealed or value classes); the paint settings go through the real AndroidPaint over the same platform paint,
// colours through the real Color, the shader state is the real derivedStateOf.
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.geometry.Size
import kotlin.math.roundToInt

/** A text brush: a solid colour or a shader brush. */
abstract class BrushSpec

data class SolidBrush(@JvmField val color: Long) : BrushSpec()

/** A shader brush (the real ShaderBrush). */
data class ShaderBrushSpec(@JvmField val brush: ShaderBrush) : BrushSpec() {
    fun createShader(size: Long): Shader = brush.createShader(Size(size))
}

/** A colour as its packed value. */
class Constants(@JvmField val value: Long)

abstract class DrawStyleSpec

object FillStyle : DrawStyleSpec()

/** A stroke: caps 0/1/2 butt/round/square, joins 0/1/2 miter/round/bevel. */
data class StrokeSpec(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val join: Int, @JvmField val cap: Int) : DrawStyleSpec()

/** A shadow: colour (packed), offset (x, y floats packed) and blur radius. */
data class ShadowSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    companion object {
        @JvmField val NONE = ShadowSpec(Color.Black.value.toLong(), 0L, 0f)
    }
}

/** A packed Size. */
class SizeBox(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun sameSize(a: Long, b: Long): Boolean = a == b
    }
}

/** Text decoration bits: 1 underline, 2 strike-through. */
data class TextDecorationMask(@JvmField val mask: Int)

/** The paint's settings through the real AndroidPaint over the same platform paint. */
class PaintWrapper(paint: TextPaint) {
    @JvmField val nativePaint: Any = paint
    private val real = AndroidPaint(paint)

    /** The real BlendMode of that value (its box; the constructor is internal to the library). */
    fun setBlendMode(mode: Int) {
        real.blendMode = BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, mode) as BlendMode
    }

    fun setStyle(style: Int) { real.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill }
    fun setStrokeWidth(width: Float) { real.strokeWidth = width }
    fun setStrokeJoin(join: Int) { real.strokeJoin = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter } }
    fun setStrokeCap(cap: Int) { real.strokeCap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt } }
    fun setShader(shader: Shader?) { real.shader = shader }
}

/** Merged shader lambda: kind 0 makes the shader brush's shader for the size. */
class ShaderFactory(@JvmField val brush: BrushSpec, @JvmField val size: Long, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        check(kind.toInt() == 0) { "ShaderFactory kind $kind is in no file" }
        return (brush as ShaderBrushSpec).createShader(size)
    }
}

object DerivedStates {
    @JvmStatic fun create(calculation: () -> Any?): State<Any?> = derivedStateOf(calculation)
    @JvmStatic fun derivedStateOf(calculation: () -> Any?): State<Any?> = create(calculation)
}

object ColorAlpha {
    /** The colour with its alpha multiplied by the given one (NaN leaves it). */
    @JvmStatic
    fun multiplyAlpha(alpha: Float, color: Long): Long {
        val c = Color(color.toULong())
        return if (alpha.isNaN()) color else c.copy(alpha = c.alpha * alpha).value.toLong()
    }
}

object ColorConversions {
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

object Comparisons {
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
}

object PaintAlpha {
    /** Sets the paint's alpha from 0..1 (NaN leaves it). */
    @JvmStatic
    fun apply(paint: Paint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
