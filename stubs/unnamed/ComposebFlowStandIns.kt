// Stand-ins for the names that SharingStartedImpl (kotlinx.coroutines' SharingStarted merged with Compose
// singletons: a uniform content scale, an identity code-point mapper, a byte-array pass-through) uses. The flow
// parts are the real flows; the others are plain interfaces from the copy's overrides.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The subscription count a SharingStarted's command flow is made from. */
class CountFlow(@JvmField val subscriptionCount: StateFlow<Int>)

/** A flow of the one value (flowOf). */
class SingleValueFlow(@JvmField val value: Any?, @JvmField val kind: Byte) : Flow<Any?> by flowOf(value)

object ReplayCommands {
    @JvmStatic
    fun toSharing(flow: Flow<*>): Flow<SharingCommand> = flow.map { SharingCommand.valueOf((it as ReplayCommand).name) }
}

interface StartPolicy

interface QuadIntCompute {
    fun compute(first: Int, second: Int, third: Int, fourth: Int): Int
}

/** A scale for a source size in a destination size, both packed Sizes; the answer packs the x and y scales. */
interface ScaleComputer {
    fun toFloatPair(value: Long, len: Long): Long
}

/** Reads code points from text. */
interface CodePointReader

interface CodePointMapper {
    fun mapCodePoint(reader: CodePointReader, codePoint: Int): Int
}

/** An enum-like entry known by its code; ENTRIES lists them. */
class CodedEntry(@JvmField val code: Int) {
    companion object {
        /**
         * ENTRIES is always empty here, so looking up an entry by its code finds nothing. A real
         * enum's entries list every constant it declares.
         */
        @JvmField val ENTRIES: List<CodedEntry> = emptyList()
    }
}

object ScaleMath {
    /** The uniform scale that fits the source size (packed) inside the destination size (packed). */
    @JvmStatic
    fun computeScale(source: Long, destination: Long): Float {
        val src = androidx.compose.ui.geometry.Size(source)
        val dst = androidx.compose.ui.geometry.Size(destination)
        return minOf(dst.width / src.width, dst.height / src.height)
    }
}

object PackedScale {
    /** The bits of an unspecified (NaN) scale. */
    @JvmField val sentinel: Int = java.lang.Float.floatToRawIntBits(Float.NaN)
}
