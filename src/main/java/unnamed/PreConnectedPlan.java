/*
 * Connection plan for a route that is already connected: isReady is always true and route returns
 * the stored route, while connect, open, cancel and retry each throw IllegalStateException, so
 * callers may only query it.
 */
package unnamed;

public final class PreConnectedPlan implements ConnectionPlan {
    public final ConnectionRoute route;

    @Override
    public final ConnectResult connect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ConnectionRoute route() {
        return this.route;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final ConnectResult open() {
        throw new IllegalStateException("already connected");
    }

    public PreConnectedPlan(ConnectionRoute route) {
        super();
        // A null route fails here with NullPointerException.
        route.getClass();
        this.route = route;
    }

    @Override
    public final ConnectionPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }
}
