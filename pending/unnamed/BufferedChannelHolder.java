package unnamed;

import kotlin.Unit;

public final class BufferedChannelHolder implements CloseableChannel {
    public final ChannelSource source;
    public final ChannelBuffer buffer;

    public BufferedChannelHolder(ChannelSource source) {
        this.source = source;
        this.buffer = ChannelFactory.create(0, null, null, 7);
    }

    @Override
    public final void close() {
        this.buffer.send(Unit.INSTANCE);
    }
}
