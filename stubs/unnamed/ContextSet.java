// Another name of kotlin.coroutines.CoroutineContext; `of` views any real context as one (each member
// hands on to it).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * of returns a ContextSet argument itself; otherwise a view whose plus and minusKey return the
 * real context's plain results.
 */
public interface ContextSet extends CoroutineContext {
    static ContextSet of(CoroutineContext real) {
        if (real instanceof ContextSet) return (ContextSet) real;
        return new ContextSet() {
            @Override public <E extends Element> E get(Key<E> key) { return real.get(key); }

            @Override public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) { return real.fold(initial, operation); }

            @Override public CoroutineContext plus(CoroutineContext context) { return real.plus(context); }

            @Override public CoroutineContext minusKey(Key<?> key) { return real.minusKey(key); }

            @Override public boolean equals(Object o) { return real.equals(o); }

            @Override public int hashCode() { return real.hashCode(); }

            @Override public String toString() { return real.toString(); }
        };
    }
}
