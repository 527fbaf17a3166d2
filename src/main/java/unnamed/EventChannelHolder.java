/*
 * Creates an event sink that drops its oldest entry on overflow, and exposes that same sink as the
 * shared flow in state.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;

public final class EventChannelHolder implements EventStore {

    public final SharedFlow state;

    public final RequestSink events = ChannelFactory.create(1, 0, BufferOverflow.DROP_OLDEST);

    public EventChannelHolder() {
        super();
        this.state = FlowConverter.toSharedFlow(this.events);
    }

}
