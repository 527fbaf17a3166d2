// Stands in for a library listener event: a state code and a dirty flag.
package unnamed;

public final class ListenerEvent {
    public final int state;
    public final boolean dirty;

    public ListenerEvent(int state, boolean dirty) {
        this.state = state;
        this.dirty = dirty;
    }
}
