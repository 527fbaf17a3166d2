// Stands in for an unidentified library type the area files name; only what they use, nothing to hand on.
package unnamed;

public interface Interceptor {
    Context2 intercept(Context2 request, CoroutineFunction chain);
}
