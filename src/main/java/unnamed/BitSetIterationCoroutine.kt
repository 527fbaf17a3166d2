/*
 * Walks every value a QueryState holds and hands each to the visitor. The extraValues come first,
 * in their own order. Then each set bit of lowerBits is visited as offset plus its bit index, and
 * each set bit of upperBits as offset plus 64 plus its index.
 */
package unnamed

class BitSetIterationCoroutine(
    val bitSetState: QueryState
) : suspend (StepVisitor) -> Unit {

    override suspend fun invoke(visitor: StepVisitor) {
        val knownValues = bitSetState.extraValues
        if (knownValues != null) {
            for (knownValue in knownValues) {
                visitor.visit(knownValue)
            }
        }

        // A zero word skips its whole scan. For example, lowerBits 0b101 with offset 10 visits 10
        // and 12.
        if (bitSetState.lowerBits != 0L) {
            for (bitIndex in 0 until 64) {
                if ((bitSetState.lowerBits and (1L shl bitIndex)) != 0L) {
                    visitor.visit(bitSetState.offset + bitIndex)
                }
            }
        }

        if (bitSetState.upperBits != 0L) {
            // the upper word holds the values 64 above the offset
            for (bitIndex in 0 until 64) {
                if (((1L shl bitIndex) and bitSetState.upperBits) != 0L) {
                    visitor.visit(bitSetState.offset + bitIndex + 64L)
                }
            }
        }
    }
}
