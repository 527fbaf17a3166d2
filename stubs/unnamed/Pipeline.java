// Stands in for an unidentified library lambda class (kind picks its role) that MutableState2 builds
// around its tracker. Only what MutableState2 uses, nothing to hand on.
package unnamed;

public final class Pipeline {
    public final StateTracker tracker;
    public final byte kind;

    public Pipeline(StateTracker tracker, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
