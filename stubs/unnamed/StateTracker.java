// Stands in for an unidentified library lambda class (kind picks its role) that MutableState2 builds
// twice: as its mutation listener collector (kind 9) and around the state itself. The file named it
// Tracker, a name other files use for other types. Only what MutableState2 uses, nothing to hand on.
package unnamed;

public final class StateTracker {
    public final byte kind;
    public final MutableState2 owner;

    public StateTracker(byte kind) {
        this.kind = kind;
        this.owner = null;
    }

    public StateTracker(MutableState2 owner) {
        this.kind = -1;
        this.owner = owner;
    }
}
