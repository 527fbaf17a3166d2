/*
 * Delivers an event holding an int and a flag to the listener stored under a name string.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ListenerRegistry {

    /**
     * Only the map read holds this lock; channel.send runs after it is released.
     */
    public final Object lock = new Object();
    public final LinkedHashMap listeners = new LinkedHashMap<>();

    public final void notifyListener(int state, String newIsDirty, boolean newDirty) {
        ResultSink listener = null;
        synchronized (this.lock) {
            listener = (ResultSink) this.listeners.get(new NameKey(newIsDirty));
        }

        // A name with no registered listener drops the event silently.
        if (listener == null) {
            return;
        }

        listener.channel.send(new ListenerEvent(state, newDirty));
    }
}
