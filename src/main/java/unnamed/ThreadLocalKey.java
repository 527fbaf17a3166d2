/*
 * Wraps a ThreadLocal as a context key; equality and hash follow the wrapped ThreadLocal, so two
 * keys over the same ThreadLocal match.
 */
package unnamed;

public final class ThreadLocalKey implements ContextKey {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise only another ThreadLocalKey with an equal
        // ThreadLocal matches.
        if (this != obj) {
            if (!(obj instanceof ThreadLocalKey)) {
                return false;
            }
            if (!EqualityUtils.areEqual(this.threadLocal, ((ThreadLocalKey) obj).threadLocal)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
