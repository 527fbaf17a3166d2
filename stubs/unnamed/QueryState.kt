// Stands in for the Compose runtime's SnapshotIdSet (internal, its words and bounds private) as the
// sequence that walks its ids (BitSetIterationCoroutine) reads it: ids below the offset, and the two
// 64-bit words above it. The walker hands each id to a StepVisitor (the library yields them into
// a sequence; a restricted SequenceScope cannot be handed in from outside, so any suspending sink
// such as a FlowCollector's emit serves).
package unnamed

class QueryState(
    @JvmField val extraValues: LongArray?,
    @JvmField val lowerBits: Long,
    @JvmField val upperBits: Long,
    @JvmField val offset: Long,
)

fun interface StepVisitor {
    suspend fun visit(value: Long)
}
