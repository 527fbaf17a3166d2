/*
 * Pairs a key with a callback and gives each request context its own new object pool, which is
 * never shared between instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestContext {
    public final TaggedHolder callback;
    public final Object key;
    public final ObjectPool pool;
    public RequestContext(Object key, TaggedHolder callback) {
        this.callback = callback;
        this.key = key;
        new AtomicBoolean(false);
        this.pool = new ObjectPool();
    }
}
