// Stand-ins for the segment list SegmentScanLambda walks: a chain of segments linked through the high
// bits of each offset word; the emitter is a kotlinx FlowCollector (the real type).
package unnamed

typealias Emitter = kotlinx.coroutines.flow.FlowCollector<Any?>

class SegmentBuffer(@JvmField val state: State) {
    class State(@JvmField val offsets: LongArray, @JvmField val index: Int, @JvmField val segments: Array<Any?>)
}

class SegmentSink {
    @JvmField var offsetToLoad: Int = -1
}
