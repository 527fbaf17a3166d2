/*
 * Wraps a SuspendActionInvoker as a TokenProvider, keeps it in source and adds no behavior of its
 * own.
 */
package unnamed;

public final class TokenHolder implements TokenProvider {
    public final SuspendActionInvoker source;

    public TokenHolder(SuspendActionInvoker suspendActionInvoker) {
        this.source = suspendActionInvoker;
    }
}
