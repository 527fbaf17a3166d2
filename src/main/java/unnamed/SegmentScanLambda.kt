/*
 * Emits the buffer's segments in linked-chain order, starting at the state's index and recording
 * each index in the sink.
 */
package unnamed

class SegmentScanLambda(
    private val input: SegmentBuffer,
    private val output: SegmentSink
) : suspend (Emitter) -> Unit {

    override suspend operator fun invoke(scope: Emitter) {
        val state = input.state
        val offsets = state.offsets
        var index = state.index
        // An all-ones 31-bit link equals Int.MAX_VALUE, which ends the chain.
        while (index != Int.MAX_VALUE) {
            // Bits 31..61 of each entry hold the index of the following segment
            val next = ((offsets[index] shr 31) and 0x7fffffffL).toInt()
            output.offsetToLoad = index
            scope.emit(input.state.segments[index])
            index = next
        }
    }
}
