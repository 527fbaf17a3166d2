package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Sends [source] to [channel]; with [kind] 0 it is wrapped in a [DataHandle] first.
 */
class CollectorLambda(
    val channel: ChannelLike,
    val source: SourceLike,
    val kind: Byte,
) {

    /**
     * Swaps the argument order and fixes kind at 0, so the source gets wrapped.
     */
    constructor(source: SourceLike, channel: ChannelLike) : this(channel, source, 0)

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Any non-zero kind sends the source unwrapped.
        if (kind.toInt() == 0) {
            channel.emit(DataHandle(source))
        } else {
            channel.emit(source)
        }
        return Unit
    }
}
