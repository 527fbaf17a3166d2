// Stands in for kotlin.coroutines.CoroutineContext.Element under the member shapes its implementers
// write (fold(operation, initial), ContextKey/ContextSet arguments): it IS an Element, and the real
// members hand on to those, or to the library's Element defaults for foreign keys.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ContextEntry extends CoroutineContext.Element, ContextSet {
    Object fold(FoldOperation operation, Object initial);

    ContextSet minusKey(ContextKey key);

    ContextSet plus(ContextSet context);

    @Override
    ContextKey getKey();

    ContextEntry get(ContextKey key);

    @Override
    @SuppressWarnings("unchecked")
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key instanceof ContextKey ? (E) get((ContextKey) key) : CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Function2 op = operation;
        return (R) fold((FoldOperation) op::invoke, initial);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return plus(ContextSet.of(context));
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key instanceof ContextKey ? minusKey((ContextKey) key) : CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
