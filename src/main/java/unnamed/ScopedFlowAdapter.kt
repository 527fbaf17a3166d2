/*
 * Collects upstream through a ForwardingCollector that wraps downstream, with the wrapper's byte
 * argument chosen by mode; no state is kept between collections, so each collect call builds a
 * fresh wrapper.
 */
package unnamed

class ScopedFlowAdapter<out T>(
    @JvmField val upstream: SourceFlow<T>,
    @JvmField val mode: Byte
) : DataFlow<T> {

    override suspend fun collect(downstream: DataCollector<T>) {
        // Modes 0, 1 and 2 pass 4, 12 and 16; any other mode, negative values included, passes 20.
        when (mode.toInt()) {
            0 -> {
                val transparentDownstream = ForwardingCollector(downstream, 4.toByte())
                upstream.collect(transparentDownstream)
            }
            1 -> {
                val transparentDownstream = ForwardingCollector(downstream, 12.toByte())
                upstream.collect(transparentDownstream)
            }
            2 -> {
                val transparentDownstream = ForwardingCollector(downstream, 16.toByte())
                upstream.collect(transparentDownstream)
            }
            else -> {
                val transparentDownstream = ForwardingCollector(downstream, 20.toByte())
                upstream.collect(transparentDownstream)
            }
        }
    }
}
