/*
 * Collects the shared upstream through a wrapper around the caller's sink: kind zero picks one
 * wrapper, any other value picks a stateful one.
 */
package unnamed

class ChannelFlowCollector(val upstream: SharedSource, val kind: Byte) : FlowSource {

    override suspend fun collect(collector: FlowSink) {
        when (kind.toInt()) {
            0 -> upstream.collect(SinkWrapper(collector, 13))
            else -> upstream.collect(StatefulSink(kotlin.jvm.internal.Ref.ObjectRef<Any?>(), collector, 24))
        }
    }
}
