package unnamed;

import java.util.LinkedHashMap;

/**
 * Entries are cached in insertion order; the flow is built on the owner's channel at construction
 * time.
 */
public final class CachedDataProvider implements DataProvider {
    public final long createdAt;
    public final LinkedHashMap cache = new LinkedHashMap();
    public final ChannelFeedFlow sharedFlow;

    public CachedDataProvider(ChannelOwner owner, long timestamp) {
        this.createdAt = timestamp;
        EventSink channel = owner.channel;
        this.sharedFlow = new ChannelFeedFlow(channel, this, (byte) 4);
    }

    @Override
    public final StatementFlow getFlow() {
        return this.sharedFlow;
    }
}
