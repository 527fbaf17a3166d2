// Stands in for an unidentified library lambda class (kind picks its role) that ScopeHolder builds
// around itself (kind 13). Only what ScopeHolder uses, nothing to hand on.
package unnamed;

public final class ScopeListener {
    public final ScopeHolder holder;
    public final byte kind;

    public ScopeListener(ScopeHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
