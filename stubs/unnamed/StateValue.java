// Stands in for an unidentified library value class (kind picks its role) that MutableState2 resets
// its two values to. Only what MutableState2 uses, nothing to hand on.
package unnamed;

public final class StateValue {
    public final byte kind;

    public StateValue(byte kind) {
        this.kind = kind;
    }
}
