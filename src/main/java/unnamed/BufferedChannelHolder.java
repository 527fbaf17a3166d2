/*
 * Pairs a flow collector with a buffer made by ChannelFactory; close does not shut the buffer but
 * sends one Unit into it.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class BufferedChannelHolder implements CloseableChannel {
    public final FlowCollector source;
    public final ChannelBuffer buffer;

    public BufferedChannelHolder(FlowCollector source) {
        this.source = source;
        this.buffer = ChannelFactory.create(0, null, null, 7);
    }

    @Override
    public final void close() {
        this.buffer.send(Unit.INSTANCE);
    }
}
