/*
 * Collects route entries into an EntryList. The constructor runs the given block against the new
 * builder, and that block calls addStep or addEntry to append RouteEntry objects at a count. The
 * static helpers apply default-argument masks, where a set bit replaces the key with null.
 */
package unnamed;

public final class RouteBuilder extends RouteContainer {

    public ScopeState scope;

    public final EntryList entries = new EntryList((byte) 6);

    public RouteBuilder(ResultCallback block) {
        // entries is already initialised when the block runs, because field initializers run
        // before the constructor body.
        block.invoke(this);
    }

    /**
     * Bit 1 of mask drops the key: mask 1 passes null, while mask 0 passes key.
     */
    public static void addStepWithDefault(RouteBuilder builder, String key, SuspendActionInvoker content, int mask) {
        builder.addStep((mask & 1) != 0 ? null : key, content);
    }

    /**
     * Bit 2 of mask drops the key, and the type slot always gets DefaultLambdas.NO_TYPE.
     */
    public static void addEntryWithDefault(RouteBuilder builder, int count, EntryKeyAction key, ComposableLambda content, int mask) {
        if ((mask & 2) != 0) {
            key = null;
        }
        builder.addEntry(count, key, DefaultLambdas.NO_TYPE, content);
    }

    @Override
    public final EntryList getEntries() {
        return entries;
    }

    public final void addStep(Object obj, SuspendActionInvoker suspendActionInvoker) {
        // A null key produces no key action, so the entry is created without one.
        EntryKeyAction refreshAction = obj != null ? new EntryKeyAction(obj, (byte) 19) : null;
        TypeSelector typeSelector = new TypeSelector((byte) 19);
        ContentWrapper contentWrapper = new ContentWrapper(suspendActionInvoker, (byte) 3);
        // fixed key of the wrapped content lambda
        ComposableLambda contentLambda = new ComposableLambda(-857469575, true, contentWrapper);
        RouteEntry routeEntry = new RouteEntry(refreshAction, typeSelector, contentLambda);
        // Steps always use a count of 1.
        this.entries.add(1, routeEntry);
    }

    public final void addEntry(int i, ResultCallback resultCallback, ResultCallback resultCallback2, ComposableLambda contentLambda) {
        RouteEntry routeEntry = new RouteEntry(resultCallback, resultCallback2, contentLambda);
        this.entries.add(i, routeEntry);
    }
}
