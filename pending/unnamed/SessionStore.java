package unnamed;

import java.util.LinkedHashMap;

public final class SessionStore {

    public final Object lock;

    public SessionStore(StoreSettings scope, SemanticsInfo semantics, SessionContext startTime) {
        // Each store has its own lock, so synchronizing on it serializes access per instance only.
        this.lock = new Object();
        // The map is created but not kept
        new LinkedHashMap<>();
    }

}
