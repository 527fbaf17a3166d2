/*
 * Builds a data provider that exposes a CachedChannelFlow over the owner's channel, records its
 * creation timestamp and keeps an insertion-ordered map as a cache.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlinx.coroutines.flow.Flow;

public final class CachedDataProvider implements DataProvider {
    public final long createdAt;
    public final LinkedHashMap cache = new LinkedHashMap();
    public final CachedChannelFlow sharedFlow;

    public CachedDataProvider(ChannelOwner owner, long timestamp) {
        this.createdAt = timestamp;
        EventSink channel = owner.channel;
        // The flow receives this provider itself, so it is created last, after cache and createdAt
        // already hold their values.
        this.sharedFlow = new CachedChannelFlow(channel, this);
    }

    @Override
    public final Flow getFlow() {
        return this.sharedFlow;
    }
}
