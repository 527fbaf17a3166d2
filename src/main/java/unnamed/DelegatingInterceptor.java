/*
 * Forwards each interception to a wrapped Interceptor after checking that the request and chain
 * are not null.
 */
package unnamed;

import java.util.Objects;

public final class DelegatingInterceptor implements Interceptor {
    public final Interceptor delegate;

    public DelegatingInterceptor(Interceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Context2 intercept(Context2 request, CoroutineFunction chain) {
        // Both checks run before delegation, so a null argument throws NullPointerException
        // without ever reaching the delegate.
        Objects.requireNonNull(request);
        Objects.requireNonNull(chain);
        return delegate.intercept(request, chain);
    }
}
