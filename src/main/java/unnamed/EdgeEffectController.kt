/*
 * Keeps a set of Android EdgeEffect objects in step with a scrolling container and turns drag and
 * fling input into stretch or glow on its four edges. The pull methods turn a packed pixel delta
 * into a fraction of the stored size, feed it to the matching effect and report how much was
 * consumed. performFling splits a fling between the stretched edges, the caller's fling block and
 * the effects' absorb. updateSize has to run before pulls and flings mean anything, because every
 * fraction divides by the stored size and an empty size makes performFling skip the edges
 * entirely. Changes end in invalidate, and behavior branches on API level 31, where onPullDistance
 * and getDistance exist.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.runtime.mutableStateOf as MutableValue
import androidx.compose.ui.unit.Density as ScreenDensity

/**
 * Drives the four edge effects of a scrolling container: pulling, flinging and releasing them.
 */
class EdgeEffectController(
    context: Context,
    val density: ScreenDensity,
    color: Long,
    legacyConfig: LegacyEdgeConfig,
) {
    /**
     * Set back to false by performFling once the fling block has run.
     */
    var overscrolled: Boolean = false

    // Packed offset; the initial value marks it as unspecified
    var lastOffset: Long = 9205357640488583168L

    /**
     * One instance per controller; updateSize, the pull methods, performFling and releaseEffects
     * all act on this same set of effects.
     */
    val edgeEffects = EdgeEffects(context, ColorUtil.toArgb(color))

    /**
     * Written to whenever the effects need to be redrawn.
     */
    val offsetState = MutableValue(Unit, EqualityPolicy.Never)

    /**
     * Declared as a constant true, so invalidate writes offsetState on every call.
     */
    val enabled: Boolean = true

    // Packed width and height
    var size: Long = 0L

    var previousSize: Long = -1L

    val scrollBehavior: DrawNode

    /**
     * Builds the input handler with a callback holding this controller, then the node: on API 31
     * and above it is built without legacyConfig, below that the legacy configuration is passed
     * along.
     */
    init {
        val callback = ControllerCallback(this, 0.toByte())
        val defaultNode = NodeDefaults.empty
        val inputHandler = PointerInputHandler(null, null, callback)
        scrollBehavior = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectNode(inputHandler, this, edgeEffects)
        } else {
            EdgeEffectNode(inputHandler, this, edgeEffects, legacyConfig)
        }
    }

    /**
     * Releases all edge effects and redraws if any of them is still running.
     */
    fun releaseEffects() {
        // Only effects that exist are released; a missing top effect starts the flag as false
        // rather than counting as unfinished.
        val edgeEffects = this.edgeEffects
        var change: Boolean
        val top = edgeEffects.topEffect
        if (top != null) {
            top.onRelease()
            change = !top.isFinished
        } else {
            change = false
        }
        edgeEffects.bottomEffect?.let {
            it.onRelease()
            // Equivalent to change || !it.isFinished, so the flag stays true once any released
            // effect is still animating; for example, top finished and bottom still fading gives
            // true and one redraw at the end.
            change = !(!change && it.isFinished)
        }
        edgeEffects.leftEffect?.let {
            it.onRelease()
            change = !(!change && it.isFinished)
        }
        edgeEffects.rightEffect?.let {
            it.onRelease()
            change = !(!change && it.isFinished)
        }
        if (change) {
            invalidate()
        }
    }

    /**
     * Lets the stretched edges consume the fling velocity first, passes the rest to [fling]
     * and lets the edges absorb what is left afterwards.
     */
    suspend fun performFling(velocity: Long, fling: FlingBlock) {
        val edgeEffects = this.edgeEffects
        // With an empty size no fraction can be computed, so the whole velocity goes to the fling
        // block and no effect is touched or released.
        if (AreaSize.isEmpty(size)) {
            fling.invoke(velocity)
            return
        }
        // First pass: an edge takes velocity only when it is stretched and the axis has the sign
        // tested here; right and bottom negate both input and result so EdgeFling.consume sees the
        // same sign convention as left and top, with width from the high half of size and height
        // from the low half.
        val leftActive = EdgeEffects.isActive(edgeEffects.leftEffect)
        val density = this.density
        val consumedByEdges = velocityOf(
            if (leftActive && FlingVelocity.x(velocity) < 0f) {
                EdgeFling.consume(
                    edgeEffects.left(),
                    FlingVelocity.x(velocity),
                    Float.fromBits((size shr 32).toInt()),
                    density,
                )
            } else if (EdgeEffects.isActive(edgeEffects.rightEffect) && FlingVelocity.x(velocity) > 0f) {
                -EdgeFling.consume(
                    edgeEffects.right(),
                    -FlingVelocity.x(velocity),
                    Float.fromBits((size shr 32).toInt()),
                    density,
                )
            } else {
                0f
            },
            if (EdgeEffects.isActive(edgeEffects.topEffect) && FlingVelocity.y(velocity) < 0f) {
                EdgeFling.consume(
                    edgeEffects.top(),
                    FlingVelocity.y(velocity),
                    Float.fromBits((size and 0xffffffffL).toInt()),
                    density,
                )
            } else if (EdgeEffects.isActive(edgeEffects.bottomEffect) && FlingVelocity.y(velocity) > 0f) {
                -EdgeFling.consume(
                    edgeEffects.bottom(),
                    -FlingVelocity.y(velocity),
                    Float.fromBits((size and 0xffffffffL).toInt()),
                    density,
                )
            } else {
                0f
            },
        )
        // Velocity taken by the edges changed their stretch, so a redraw is requested before the
        // fling runs.
        if (consumedByEdges != 0L) {
            invalidate()
        }
        val availableVelocity = FlingVelocity.minus(velocity, consumedByEdges)
        // The block's result is what it used; for example, available x -300 with the block using
        // -100 leaves -200, which goes to the right effect below as an absorb of 200.
        val flingResult = fling.invoke(availableVelocity) as FlingVelocity
        val leftover = FlingVelocity.minus(availableVelocity, flingResult.packed)
        overscrolled = false

        // Second pass: positive leftover x goes to the left effect, negative to the right with its
        // sign flipped so onAbsorb gets a positive count; below API 31 an effect only absorbs when
        // it is finished.
        if (FlingVelocity.x(leftover) > 0f) {
            val effect = edgeEffects.left()
            val absorbed = MathUtil.round(FlingVelocity.x(leftover))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        } else if (FlingVelocity.x(leftover) < 0f) {
            val effect = edgeEffects.right()
            val absorbed = -MathUtil.round(FlingVelocity.x(leftover))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        // Same rule vertically: positive leftover y goes to the top effect, negative to the
        // bottom.
        if (FlingVelocity.y(leftover) > 0f) {
            val effect = edgeEffects.top()
            val absorbed = MathUtil.round(FlingVelocity.y(leftover))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        } else if (FlingVelocity.y(leftover) < 0f) {
            val effect = edgeEffects.bottom()
            val absorbed = -MathUtil.round(FlingVelocity.y(leftover))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        // Every effect is released after the fling, with a redraw if any is still animating.
        releaseEffects()
    }

    /**
     * The last offset relative to [size]; the center is used while the offset is unspecified.
     */
    fun getNormalizedOffset(): Long {
        var offset = lastOffset
        // The mask clears the sign bit of both 32-bit halves before comparing with the unspecified
        // marker; in that case the center of size stands in.
        if ((0x7fffffff7fffffffL and offset) == 9205357640488583168L) {
            offset = SizeMath.center(size)
        }
        // Each axis is divided by its half of size, x by width from the high 32 bits and y by
        // height from the low 32 bits; offset (540, 960) on size (1080, 1920) gives (0.5, 0.5),
        // and a zero dimension gives infinity or NaN because float division does not throw.
        val x = Float.fromBits((offset shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val y = Float.fromBits((offset and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
        val xBits = x.toRawBits().toLong()
        // Packed as x bits high and y bits low; the mask stops the sign extension of toLong from
        // spilling into the x half.
        return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
    }

    /**
     * Called after every pull and by releaseEffects and performFling when an effect changed;
     * redraws depend on this write.
     */
    fun invalidate() {
        if (enabled) {
            offsetState.value = Unit
        }
    }

    /**
     * Pull the bottom edge effect.
     *
     * @return the consumed distance, or the whole vertical delta while the effect is still stretched
     */
    fun pullBottom(delta: Long): Float {
        // Horizontal edges take their touch position from the normalized x, and the bottom edge
        // uses 1 minus that value.
        val normalizedX = Float.fromBits((getNormalizedOffset() shr 32).toInt())
        val deltaBits = (delta and 0xffffffffL).toInt()
        val pull = Float.fromBits(deltaBits) / Float.fromBits((size and 0xffffffffL).toInt())
        val effect: EdgeEffect = edgeEffects.bottom()
        // A pull at the bottom arrives as a negative y delta, so the fraction is negated; delta y
        // -40 on height 400 gives pull -0.1 and consumed 0.1, and if all is taken consumedPixels
        // is 400 times -0.1, back to -40.
        var consumed = -pull
        val displacement = 1.0F - normalizedX
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            consumed = EdgeEffectApi31.onPullDistance(effect, consumed, displacement)
        } else {
            effect.onPull(consumed, displacement)
        }
        val consumedPixels = Float.fromBits((0xffffffffL and size).toInt()) * -consumed
        // Below API 31 the distance counts as zero and onPull returns nothing, so the scaled
        // fraction, equal to the delta, is returned; on 31 and above a nonzero remaining distance
        // means the edge is still stretched, so the whole delta is reported consumed.
        if ((if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0F) == 0.0F) {
            return consumedPixels
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * Pull the left edge effect.
     *
     * @return the consumed distance, or the whole horizontal delta while the effect is still stretched
     */
    fun pullLeft(delta: Long): Float {
        // Vertical edges take their touch position from the normalized y; left uses 1 minus it,
        // right uses it directly.
        val normalizedY = Float.fromBits((getNormalizedOffset() and 0xffffffffL).toInt())
        val deltaBits = (delta shr 32).toInt()
        // Left uses the x delta as is: 108 over width 1080 gives 0.1 and, when fully taken, 108
        // pixels.
        var pull = Float.fromBits(deltaBits) / Float.fromBits((size shr 32).toInt())
        val effect: EdgeEffect = edgeEffects.left()
        val displacement = 1.0F - normalizedY
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pull = EdgeEffectApi31.onPullDistance(effect, pull, displacement)
        } else {
            effect.onPull(pull, displacement)
        }
        val consumedPixels = Float.fromBits((size shr 32).toInt()) * pull
        // Same return rule as pullBottom.
        if ((if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0F) == 0.0F) {
            return consumedPixels
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * Pull the right edge effect.
     *
     * @return the consumed distance, or the whole horizontal delta while the effect is still stretched
     */
    fun pullRight(delta: Long): Float {
        val normalizedY = Float.fromBits((getNormalizedOffset() and 0xffffffffL).toInt())
        val deltaBits = (delta shr 32).toInt()
        val pull = Float.fromBits(deltaBits) / Float.fromBits((size shr 32).toInt())
        val effect: EdgeEffect = edgeEffects.right()
        // Negated like pullBottom, since a right pull arrives as a negative x delta; the pixel
        // result is negated back.
        var consumed = -pull
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            consumed = EdgeEffectApi31.onPullDistance(effect, consumed, normalizedY)
        } else {
            effect.onPull(consumed, normalizedY)
        }
        val consumedPixels = Float.fromBits((size shr 32).toInt()) * -consumed
        if ((if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0F) == 0.0F) {
            return consumedPixels
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * Pull the top edge effect.
     *
     * @return the consumed distance, or the whole vertical delta while the effect is still stretched
     */
    fun pullTop(delta: Long): Float {
        val normalizedX = Float.fromBits((getNormalizedOffset() shr 32).toInt())
        val deltaBits = (delta and 0xffffffffL).toInt()
        // Top needs no negation: a positive y delta pulls it directly, with the raw normalized x
        // as position.
        var pull = Float.fromBits(deltaBits) / Float.fromBits((size and 0xffffffffL).toInt())
        val effect: EdgeEffect = edgeEffects.top()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pull = EdgeEffectApi31.onPullDistance(effect, pull, normalizedX)
        } else {
            effect.onPull(pull, normalizedX)
        }
        val consumedPixels = Float.fromBits((size and 0xffffffffL).toInt()) * pull
        if ((if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0F) == 0.0F) {
            return consumedPixels
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * Stores the new container size, resizes the effects when it changed and releases them
     * unless this is the first size.
     */
    fun updateSize(newSize: Long) {
        // Read before size is overwritten; together with unchanged it decides the release at the
        // end.
        val wasZero = AreaSize.areEqual(size, 0L)
        val unchanged = AreaSize.areEqual(newSize, size)
        size = newSize
        if (!unchanged) {
            // Dimensions are rounded to whole pixels and packed width high, height low; 1080.4 by
            // 1919.6 becomes 1080 by 1920.
            val width = MathUtil.round(Float.fromBits((newSize shr 32).toInt()))
            val intSize = (MathUtil.round(Float.fromBits((newSize and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (width.toLong() shl 32)
            val edgeEffects = this.edgeEffects
            edgeEffects.size = intSize
            // Top and bottom effects span the width, left and right effects span the height
            edgeEffects.topEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
            edgeEffects.bottomEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
            edgeEffects.leftEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
            edgeEffects.rightEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
            // The secondary effects get the same spans as their primary sides, and null ones are
            // skipped.
            edgeEffects.secondaryTopEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
            edgeEffects.secondaryBottomEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
            edgeEffects.secondaryLeftEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
            edgeEffects.secondaryRightEffect?.setSize((0xffffffffL and intSize).toInt(), (intSize shr 32).toInt())
        }
        // Going from zero to a size only sets sizes; a later change also releases every effect, so
        // 0 to 1080x1920 releases nothing while 1080x1920 to 1920x1080 does.
        if (!wasZero && !unchanged) {
            releaseEffects()
        }
    }
}
