/*
 * Caches one computed offset under an integer key. The constructor decides whether layout holds a
 * TextLayoutHelper or a ScrollHandler, and each method casts layout to its own type.
 */
package unnamed

class LineOffsetMeasurer {
    @JvmField
    var cachedOffset: Float = 0.0f

    @JvmField
    var cachedKey: Int

    @JvmField
    val layout: Any

    constructor(c: TextLayoutHelper) {
        layout = c
        cachedKey = -1
    }

    constructor(a: Int, c: ScrollHandler) {
        cachedKey = a
        layout = c
    }

    fun measureOffset(i: Int, z: Boolean, z2: Boolean, z3: Boolean): Float {
        val boo = layout as TextLayoutHelper
        val isBoundary = if (z) {
            val lineForOffset = LayoutLines.lineForOffset(boo.textLayout, i, z)
            val lineStart = boo.textLayout.getLineStart(lineForOffset)
            val lineEnd = boo.lineEnd(lineForOffset)
            (i == lineStart) || (i == lineEnd)
        } else false
        // Four slots per offset, chosen by z3 and boundary. For example, i=5 with z3 true off a
        // boundary gives 21.
        val keyBase = i * 4
        val lK = if (z3) {
            if (!isBoundary) 1 else 0
        } else {
            if (isBoundary) 2 else 3
        }
        val key = keyBase + lK

        // The TextLayoutHelper constructor starts cachedKey at -1, which no non-negative offset's
        // key matches.
        if (this@LineOffsetMeasurer.cachedKey == key) return this@LineOffsetMeasurer.cachedOffset

        val computed = if (z3) boo.primaryHorizontal(i, z) else boo.secondaryHorizontal(i, z)
        // Only calls with z2 replace the cached entry.
        if (z2) {
            this@LineOffsetMeasurer.cachedKey = key
            this@LineOffsetMeasurer.cachedOffset = computed
        }
        return computed
    }

    suspend fun accumulateWidth(f: Float) {
        val handler = layout as ScrollHandler
        val consumed = handler.scrollBy(f)
        val floatValue = (consumed as Number).toFloat()
        // Here cachedOffset sums the scroll amounts consumed so far.
        cachedOffset += floatValue
    }
}
